package com.account.sell.mine.bean;

/**
 * What an offer on a recycled account costs the merchant: the rebinding fee, the service and
 * protection rates in percent of the offer, and how many offers are left.
 */
public class PreOfferInfoBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String changeServiceFee;
        public String serviceFeeRate;
        public String protectFeeRate;
        public int leftSubmitCount;

        public String getChangeServiceFee() {
            return changeServiceFee;
        }

        public String getServiceFeeRate() {
            return serviceFeeRate;
        }

        public String getProtectFeeRate() {
            return protectFeeRate;
        }

        public int getLeftSubmitCount() {
            return leftSubmitCount;
        }
    }
}
