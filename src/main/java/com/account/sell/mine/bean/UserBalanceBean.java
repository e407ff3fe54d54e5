/*
 * Holds a balance response: an outer envelope with a message text, an int code and one nested
 * DataBean, which carries an int coupon count and seven String figures. Every member is a plain
 * field with a getter and setter, and nothing here validates, converts or computes. Callers read
 * getData() first and then the figure they need.
 */
package com.account.sell.mine.bean;

public class UserBalanceBean {

    /**
     * Null until setData is called, so callers must check it before reading any figure.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive int, so it reads 0 when never set and cannot tell an absent code from a zero
     * code.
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

        /**
         * The amounts here are Strings, not numbers, so any sum or comparison needs parsing by the
         * caller. An empty or non-numeric string would fail at that parsing step, not here.
         */
        private String couponAmount;
        private int couponCount;
        private String merMarginAmount;
        private String noSettleMoney;
        private String nowMoney;
        private String orderStatusSum;
        private String recharge;
        private String validMoney;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public String getMerMarginAmount() {
            return merMarginAmount;
        }

        public void setMerMarginAmount(String merMarginAmount) {
            this.merMarginAmount = merMarginAmount;
        }

        public String getNoSettleMoney() {
            return noSettleMoney;
        }

        public void setNoSettleMoney(String noSettleMoney) {
            this.noSettleMoney = noSettleMoney;
        }

        public String getNowMoney() {
            return nowMoney;
        }

        public void setNowMoney(String nowMoney) {
            this.nowMoney = nowMoney;
        }

        public String getOrderStatusSum() {
            return orderStatusSum;
        }

        public void setOrderStatusSum(String orderStatusSum) {
            this.orderStatusSum = orderStatusSum;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getValidMoney() {
            return validMoney;
        }

        public void setValidMoney(String validMoney) {
            this.validMoney = validMoney;
        }
    }
}
