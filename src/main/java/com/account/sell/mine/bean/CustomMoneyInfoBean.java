/*
 * Holds one response envelope whose Data is a single DataBean of balance figures, plus an untyped
 * Message, an int State and an untyped Token. DataBean keeps four figures as doubles and five as
 * Object. Every accessor only stores or returns its field, so no figure is computed from another.
 */
package com.account.sell.mine.bean;

public class CustomMoneyInfoBean {

    /**
     * Null until setData runs.
     */
    private DataBean Data;
    private Object Message;
    private int State;
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public static class DataBean {

        /**
         * These doubles default to 0.0 when never set, and no method keeps them consistent; for
         * example, nothing checks that Balance equals ActualBalance plus FreezingMoney.
         */
        private double ActualBalance;
        private double FreezingMoney;
        private double Balance;
        private double DefaultPayment;
        /**
         * The figures from here down are Object-typed, so each must be checked and converted by
         * the caller, unlike the doubles above.
         */
        private Object CanCashBalance;
        private Object RechargeBalance;
        private Object InvalidDonationQuota;
        private Object DonationQuota;
        private Object CanDonationQuota;

        public double getActualBalance() {
            return ActualBalance;
        }

        public double getBalance() {
            return Balance;
        }

        public Object getCanCashBalance() {
            return CanCashBalance;
        }

        public Object getCanDonationQuota() {
            return CanDonationQuota;
        }

        public double getDefaultPayment() {
            return DefaultPayment;
        }

        public Object getDonationQuota() {
            return DonationQuota;
        }

        public double getFreezingMoney() {
            return FreezingMoney;
        }

        public Object getInvalidDonationQuota() {
            return InvalidDonationQuota;
        }

        public Object getRechargeBalance() {
            return RechargeBalance;
        }

        public void setActualBalance(double ActualBalance) {
            this.ActualBalance = ActualBalance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public void setCanCashBalance(Object CanCashBalance) {
            this.CanCashBalance = CanCashBalance;
        }

        public void setCanDonationQuota(Object CanDonationQuota) {
            this.CanDonationQuota = CanDonationQuota;
        }

        public void setDefaultPayment(double DefaultPayment) {
            this.DefaultPayment = DefaultPayment;
        }

        public void setDonationQuota(Object DonationQuota) {
            this.DonationQuota = DonationQuota;
        }

        public void setFreezingMoney(double FreezingMoney) {
            this.FreezingMoney = FreezingMoney;
        }

        public void setInvalidDonationQuota(Object InvalidDonationQuota) {
            this.InvalidDonationQuota = InvalidDonationQuota;
        }

        public void setRechargeBalance(Object RechargeBalance) {
            this.RechargeBalance = RechargeBalance;
        }
    }
}
