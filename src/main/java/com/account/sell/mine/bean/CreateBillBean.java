/*
 * Holds one response envelope whose Data is a single DataBean rather than a list, alongside an
 * untyped Message, an int State and an untyped Token. DataBean pairs string identifiers with
 * double amounts and an int WarehouseType. Every setter stores its argument as given, and every
 * getter returns the stored value unchanged.
 */
package com.account.sell.mine.bean;

public class CreateBillBean {

    /**
     * A single object, not a list; it stays null until setData runs.
     */
    private DataBean Data;
    /**
     * Typed Object here, whereas CreateBillBarsBean uses String, so a caller must check the type
     * before treating it as text.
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

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    public void setState(int state) {
        State = state;
    }

    public void setToken(Object token) {
        Token = token;
    }

    public static class DataBean {

        private String KQId;
        private String CKId;
        /**
         * The amounts are binary doubles, so arithmetic on them can drift; for example, 0.1 + 0.2
         * gives 0.30000000000000004. Round or compare with a tolerance before showing or matching
         * these values.
         */
        private double Allowance;
        private double CustomerStock;
        private double EstimateQuantity;
        private double DeliverAmount;
        /**
         * An int field defaults to 0, so a bean whose value was never set cannot be told apart
         * from one set to 0.
         */
        private int WarehouseType;
        private String OrderId;
        private double Quantity;
        private String ProductName;

        public double getAllowance() {
            return Allowance;
        }

        public String getCKId() {
            return CKId;
        }

        public double getCustomerStock() {
            return CustomerStock;
        }

        public double getDeliverAmount() {
            return DeliverAmount;
        }

        public double getEstimateQuantity() {
            return EstimateQuantity;
        }

        public String getKQId() {
            return KQId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getProductName() {
            return ProductName;
        }

        public double getQuantity() {
            return Quantity;
        }

        public int getWarehouseType() {
            return WarehouseType;
        }

        public void setAllowance(double allowance) {
            Allowance = allowance;
        }

        /**
         * The parameter shadows the field, so the this prefix is what makes the assignment reach
         * the field.
         */
        public void setCKId(String CKId) {
            this.CKId = CKId;
        }

        public void setCustomerStock(double customerStock) {
            CustomerStock = customerStock;
        }

        public void setDeliverAmount(double deliverAmount) {
            DeliverAmount = deliverAmount;
        }

        public void setEstimateQuantity(double estimateQuantity) {
            EstimateQuantity = estimateQuantity;
        }

        public void setKQId(String KQId) {
            this.KQId = KQId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public void setQuantity(double quantity) {
            Quantity = quantity;
        }

        public void setWarehouseType(int warehouseType) {
            WarehouseType = warehouseType;
        }
    }
}
