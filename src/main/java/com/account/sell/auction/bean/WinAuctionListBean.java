/*
 * Holds a list of nested DataBean records in the Token, Message and State envelope. Each record
 * mixes a String ProcessId and two doubles with four Object-typed fields. All accessors only store
 * or return fields, so getData hands back the stored list itself, or null when none was set.
 */
package com.account.sell.auction.bean;

import java.util.List;

public class WinAuctionListBean {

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

        private String ProcessId;
        /**
         * Object-typed like WinType, OrderId and AutionPrice, so callers must check the runtime
         * type with instanceof before casting; null is also accepted.
         */
        private Object ApplyQuantity;
        private Object WinType;
        private Object OrderId;
        /**
         * AutionPrice is Object while SuccessPrice is a double, so the two cannot be compared
         * without first converting AutionPrice.
         */
        private Object AutionPrice;
        private double SuccessPrice;
        private double AutionQuantity;

        public String getProcessId() {
            return ProcessId;
        }

        public Object getApplyQuantity() {
            return ApplyQuantity;
        }

        public Object getWinType() {
            return WinType;
        }

        public Object getOrderId() {
            return OrderId;
        }

        public Object getAutionPrice() {
            return AutionPrice;
        }

        public double getSuccessPrice() {
            return SuccessPrice;
        }

        public double getAutionQuantity() {
            return AutionQuantity;
        }

        public void setProcessId(String ProcessId) {
            this.ProcessId = ProcessId;
        }

        public void setApplyQuantity(Object ApplyQuantity) {
            this.ApplyQuantity = ApplyQuantity;
        }

        public void setWinType(Object WinType) {
            this.WinType = WinType;
        }

        public void setOrderId(Object OrderId) {
            this.OrderId = OrderId;
        }

        public void setAutionPrice(Object AutionPrice) {
            this.AutionPrice = AutionPrice;
        }

        public void setSuccessPrice(double SuccessPrice) {
            this.SuccessPrice = SuccessPrice;
        }

        /**
         * Stores the double as given; nothing ties it to ApplyQuantity.
         */
        public void setAutionQuantity(double AutionQuantity) {
            this.AutionQuantity = AutionQuantity;
        }
    }
}
