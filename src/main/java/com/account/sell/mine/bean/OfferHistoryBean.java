/*
 * Holds the list of offers made on one recycled account, each with the merchant, the price and
 * when it was made.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * The offers made on a recycled account, the highest first.
 */
public class OfferHistoryBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One merchant's offer.
     */
    public static class DataBean {
        /**
         * id has no getter and is read from the field itself.
         */
        public int id;
        public int merchantUid;
        public String merchantName;
        public String price;
        public String createTime;

        /**
         * Each offer carries the uid of its merchant, so one merchant can be picked out across the
         * list.
         */
        public int getMerchantUid() {
            return merchantUid;
        }

        public String getMerchantName() {
            return merchantName;
        }

        /**
         * The price stays a String.
         */
        public String getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
