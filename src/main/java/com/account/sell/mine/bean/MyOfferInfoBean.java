package com.account.sell.mine.bean;

/**
 * The merchant's own offer on a recycled account; its id is what revoking sends.
 */
public class MyOfferInfoBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int id;

        public int getId() {
            return id;
        }
    }
}
