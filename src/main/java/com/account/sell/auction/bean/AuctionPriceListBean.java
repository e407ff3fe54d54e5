/*
 * Holds a list of price records inside the Token, Message and State envelope used by the other
 * beans. Each nested DataBean pairs a price and a quantity with a creation time string. All
 * accessors just store or return fields, and getData returns the stored list itself, or null when
 * none was set.
 */
package com.account.sell.auction.bean;

import java.util.List;

public class AuctionPriceListBean {

    private Object Token;
    private Object Message;
    private int State;
    private List<DataBean> Data;

    public Object getToken() {
        return Token;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Price and quantity are both doubles, and no total is computed here, so a caller
         * multiplying them gets binary rounding.
         */
        private double AutionPrice;
        private String CreateTime;
        private double AutionQuantity;

        public double getAutionPrice() {
            return AutionPrice;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public double getAutionQuantity() {
            return AutionQuantity;
        }

        public void setAutionPrice(double AutionPrice) {
            this.AutionPrice = AutionPrice;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setAutionQuantity(double AutionQuantity) {
            this.AutionQuantity = AutionQuantity;
        }
    }
}
