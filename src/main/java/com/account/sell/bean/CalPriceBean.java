package com.account.sell.bean;

/**
 * The price of a prepared order worked out again with a coupon and a protect service.
 */
public class CalPriceBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String proTotalFee;
        public String couponFee;
        public String protectFee;
        public String payFee;

        public String getPayFee() {
            return payFee;
        }
    }
}
