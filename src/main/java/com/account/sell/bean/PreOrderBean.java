package com.account.sell.bean;

/**
 * The answer to a pre-order: the number under which the order is prepared.
 */
public class PreOrderBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String preOrderNo;

        public String getPreOrderNo() {
            return preOrderNo;
        }
    }
}
