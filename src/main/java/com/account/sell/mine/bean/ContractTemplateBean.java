package com.account.sell.mine.bean;

/**
 * A contract's text to sign: contractFile is the URL of its document.
 */
public class ContractTemplateBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String contractFile;

        public String getContractFile() {
            return contractFile;
        }
    }
}
