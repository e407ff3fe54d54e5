/*
 * Holds withdrawal settings in the shared envelope shape: a message, an int code and one nested
 * DataBean. DataBean keeps every value as a String, including feeRate, minPrice and extractIsOpen,
 * so callers parse each one before comparing or computing. There is no logic beyond field access.
 */
package com.account.sell.mine.bean;

public class WithdrawalInfoBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;
    private String message;
    /**
     * Reads 0 when unset.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        private String brokenCommission;
        private String brokenDay;
        private String commissionCount;
        /**
         * A String rather than a boolean, so any true/false test is a string comparison made by
         * the caller; when unset, it reads null.
         */
        private String extractIsOpen;
        private String extractRules;
        /**
         * Because the fee and the minimum are both Strings, a check such as amount >= minPrice
         * needs both values parsed first. Comparing the raw strings would put "9" after "10".
         */
        private String feeRate;
        private String minPrice;
        private String validBalance;

        public String getBrokenCommission() {
            return brokenCommission;
        }

        public void setBrokenCommission(String brokenCommission) {
            this.brokenCommission = brokenCommission;
        }

        public String getBrokenDay() {
            return brokenDay;
        }

        public void setBrokenDay(String brokenDay) {
            this.brokenDay = brokenDay;
        }

        public String getCommissionCount() {
            return commissionCount;
        }

        public void setCommissionCount(String commissionCount) {
            this.commissionCount = commissionCount;
        }

        public String getExtractIsOpen() {
            return extractIsOpen;
        }

        public void setExtractIsOpen(String extractIsOpen) {
            this.extractIsOpen = extractIsOpen;
        }

        public String getExtractRules() {
            return extractRules;
        }

        public void setExtractRules(String extractRules) {
            this.extractRules = extractRules;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getValidBalance() {
            return validBalance;
        }

        public void setValidBalance(String validBalance) {
            this.validBalance = validBalance;
        }
    }
}
