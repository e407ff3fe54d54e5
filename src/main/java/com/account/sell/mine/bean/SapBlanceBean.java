package com.account.sell.mine.bean;

/**
 * The customer's balance kept in the ERP (SAP).
 */
public class SapBlanceBean {
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        public double Blance;

        public double getBlance() {
            return Blance;
        }
    }
}
