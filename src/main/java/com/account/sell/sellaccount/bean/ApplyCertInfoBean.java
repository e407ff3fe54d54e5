package com.account.sell.sellaccount.bean;

/**
 * The user's real-name certification state; result 1 means certified.
 */
public class ApplyCertInfoBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int result;

        public int getResult() {
            return result;
        }
    }
}
