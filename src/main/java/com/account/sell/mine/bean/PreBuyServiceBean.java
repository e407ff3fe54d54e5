/*
 * Holds the quote for buying a merchant service at one chosen price: the price, its name, the
 * amount to pay and the two deposit amounts.
 */
package com.account.sell.mine.bean;

/**
 * What buying a merchant service at one of its prices comes to, before paying.
 */
public class PreBuyServiceBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Identifies which of the service's prices this quote is for.
         */
        public int servicePriceId;
        public String price;
        public String priceName;
        /**
         * All amounts are Strings; the bean keeps payAmount beside price and the two deposits and
         * derives nothing from them.
         */
        public String payAmount;
        public String serviceMarginAmount;
        public String merchantMarginAmount;

        public int getServicePriceId() {
            return servicePriceId;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceName() {
            return priceName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getServiceMarginAmount() {
            return serviceMarginAmount;
        }

        public String getMerchantMarginAmount() {
            return merchantMarginAmount;
        }
    }
}
