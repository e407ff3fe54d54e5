package com.account.sell.bean;

/**
 * The answer to creating an order: the order's number, which the cashier pays.
 */
public class CreateOrderBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
