/*
 * Holds the list of bank cards online-bank payment can use, each with a name, a payment value and
 * a pay type.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * The bank cards that online-bank payment can use.
 */
public class PayCardInfoBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String name;
        public String payment;
        public String payType;

        public String getName() {
            return name;
        }

        public String getPayment() {
            return payment;
        }

        public String getPayType() {
            return payType;
        }

        /**
         * The only setter here, so payType is the one field a caller can change after the list is
         * loaded.
         */
        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
