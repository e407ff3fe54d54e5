/*
 * Holds a response envelope of Data, Message, State and Token. Its DataBean records an order id,
 * an order config type, an int Status, a creation time, and optional Ip, Latitude and Longitude
 * values. All members store and return values unchanged.
 */
package com.account.sell.mine.bean;

public class CreOrderLongAgreeBean {

    private DataBean Data;
    /**
     * Message is Object-typed, so a caller expecting text must check its type and handle null.
     */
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
         * Id is Object-typed while OrderId is a String, so callers must check Id's runtime type
         * before using it as an identifier.
         */
        private Object Id;
        private String OrderId;
        private String OrderConfigType;
        /**
         * Status is an int with no enforced values and reads as 0 when never set.
         */
        private int Status;
        private String CreateTime;
        /**
         * Ip, Latitude and Longitude are Object-typed, so numeric coordinates are not guaranteed.
         * Callers must check the runtime type and handle null before using them, for example
         * before converting a Latitude to a double.
         */
        private Object Ip;
        private Object Latitude;
        private Object Longitude;

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getId() {
            return Id;
        }

        public Object getIp() {
            return Ip;
        }

        public Object getLatitude() {
            return Latitude;
        }

        public Object getLongitude() {
            return Longitude;
        }

        public String getOrderConfigType() {
            return OrderConfigType;
        }

        public String getOrderId() {
            return OrderId;
        }

        public int getStatus() {
            return Status;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setId(Object Id) {
            this.Id = Id;
        }

        public void setIp(Object Ip) {
            this.Ip = Ip;
        }

        public void setLatitude(Object Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(Object Longitude) {
            this.Longitude = Longitude;
        }

        public void setOrderConfigType(String OrderConfigType) {
            this.OrderConfigType = OrderConfigType;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
