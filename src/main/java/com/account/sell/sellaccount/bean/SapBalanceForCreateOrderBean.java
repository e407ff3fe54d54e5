/*
 * Value holder whose envelope of State, Message and Token wraps one DataBean. That DataBean
 * carries an Amount, a pay-end time string, a list of OrdersBean entries and a list of PaymentBean
 * entries. The nested classes are static and share no state, and each is filled and read only
 * through its own accessors. Money fields are BigDecimal so amounts keep exact decimal scale,
 * while most order fields are untyped Object and must be checked before use. Nothing ties
 * DataBean.Amount to the Amount values of the orders; any such relation is left to the caller.
 */
package com.account.sell.sellaccount.bean;

import java.math.BigDecimal;
import java.util.List;

public class SapBalanceForCreateOrderBean {

    /**
     * Null until setData runs; callers should check it before reading Orders or Payment.
     */
    private DataBean Data;
    private Object Message;
    /**
     * Primitive int, read as 0 when never set.
     */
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
         * BigDecimal keeps exact decimal values, so summing amounts gives no binary rounding error
         * as a double would. Compare values with compareTo, because equals also compares scale, so
         * 1.0 and 1.00 are not equal.
         */
        private BigDecimal Amount;
        /**
         * Kept as a raw String with no date parsing or format check, so whatever the setter
         * receives is returned unchanged.
         */
        private String PayEndTime;
        /**
         * Both lists are stored and returned by reference without copying. Either may be null, and
         * changes through a returned list affect this object.
         */
        private List<OrdersBean> Orders;
        private List<PaymentBean> Payment;

        public BigDecimal getAmount() {
            return Amount;
        }

        public String getPayEndTime() {
            return PayEndTime;
        }

        public List<OrdersBean> getOrders() {
            return Orders;
        }

        public List<PaymentBean> getPayment() {
            return Payment;
        }

        public void setAmount(BigDecimal Amount) {
            this.Amount = Amount;
        }

        public void setPayEndTime(String PayEndTime) {
            this.PayEndTime = PayEndTime;
        }

        public void setOrders(List<OrdersBean> Orders) {
            this.Orders = Orders;
        }

        public void setPayment(List<PaymentBean> Payment) {
            this.Payment = Payment;
        }

        /**
         * One order entry. Only Amount, OrderId, PayEndTime, ProductId, ProductName and
         * WarehouseType have concrete types; every other field is Object and may hold whatever the
         * setter was given, including null.
         */
        public static class OrdersBean {

            private Object ActualQuantity;
            private Object Allowance;
            /**
             * Exact decimal amount for this order; it stays null when never set, so summing orders
             * needs a null check to avoid a NullPointerException.
             */
            private BigDecimal Amount;
            private Object CompanyName;
            private Object CreateTime;
            private Object CustomNo;
            private Object CustomerName;
            private Object DeadlineTime;
            /**
             * DeliverAmount is Object, not BigDecimal like Amount, so arithmetic on it needs a
             * cast or conversion first.
             */
            private Object DeliverAmount;
            private Object EnterpriseName;
            private Object EstimateQuantity;
            private Object FirstLadingTime;
            /**
             * HasChildren and children are both Object, so nesting of orders is not modeled by
             * type; a reader must cast children to whatever it actually holds.
             */
            private Object HasChildren;
            private Object IsDelay;
            private Object IsShare;
            private Object LadingEndTime;
            private Object LibraryName;
            private Object LibraryType;
            private Object OffProductId;
            private String OrderId;
            private Object OrderStatus;
            private Object OrderType;
            /**
             * Same raw String form as DataBean.PayEndTime but set independently, so the two values
             * are not kept in sync.
             */
            private String PayEndTime;
            private Object PaymentState;
            private String ProductId;
            private Object ProductImgPath;
            private String ProductName;
            /**
             * Quantity, ActualQuantity and EstimateQuantity are all Object, so quantity values may
             * be of any type and are not checked here.
             */
            private Object Quantity;
            private Object Remark;
            /**
             * The underscore is part of the field name and is kept in getSAP_OrderNo and
             * setSAP_OrderNo.
             */
            private Object SAP_OrderNo;
            /**
             * TransactionPrice is also Object and has to be converted to a number before any price
             * arithmetic.
             */
            private Object TransactionPrice;
            private Object WarehouseName;
            /**
             * Primitive int, so a missing value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int WarehouseType;
            /**
             * Lower-case, unlike the other fields; its accessors are getChildren and setChildren.
             */
            private Object children;

            public Object getActualQuantity() {
                return ActualQuantity;
            }

            public Object getAllowance() {
                return Allowance;
            }

            public BigDecimal getAmount() {
                return Amount;
            }

            public Object getCompanyName() {
                return CompanyName;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public Object getCustomNo() {
                return CustomNo;
            }

            public Object getCustomerName() {
                return CustomerName;
            }

            public Object getDeadlineTime() {
                return DeadlineTime;
            }

            public Object getDeliverAmount() {
                return DeliverAmount;
            }

            public Object getEnterpriseName() {
                return EnterpriseName;
            }

            public Object getEstimateQuantity() {
                return EstimateQuantity;
            }

            public Object getFirstLadingTime() {
                return FirstLadingTime;
            }

            public Object getHasChildren() {
                return HasChildren;
            }

            public Object getIsDelay() {
                return IsDelay;
            }

            public Object getIsShare() {
                return IsShare;
            }

            public Object getLadingEndTime() {
                return LadingEndTime;
            }

            public Object getLibraryName() {
                return LibraryName;
            }

            public Object getLibraryType() {
                return LibraryType;
            }

            public Object getOffProductId() {
                return OffProductId;
            }

            public String getOrderId() {
                return OrderId;
            }

            public Object getOrderStatus() {
                return OrderStatus;
            }

            public Object getOrderType() {
                return OrderType;
            }

            public String getPayEndTime() {
                return PayEndTime;
            }

            public Object getPaymentState() {
                return PaymentState;
            }

            public String getProductId() {
                return ProductId;
            }

            public Object getProductImgPath() {
                return ProductImgPath;
            }

            public String getProductName() {
                return ProductName;
            }

            public Object getQuantity() {
                return Quantity;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getSAP_OrderNo() {
                return SAP_OrderNo;
            }

            public Object getTransactionPrice() {
                return TransactionPrice;
            }

            public Object getWarehouseName() {
                return WarehouseName;
            }

            public int getWarehouseType() {
                return WarehouseType;
            }

            public Object getChildren() {
                return children;
            }

            public void setActualQuantity(Object ActualQuantity) {
                this.ActualQuantity = ActualQuantity;
            }

            public void setAllowance(Object Allowance) {
                this.Allowance = Allowance;
            }

            public void setAmount(BigDecimal Amount) {
                this.Amount = Amount;
            }

            public void setCompanyName(Object CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCustomNo(Object CustomNo) {
                this.CustomNo = CustomNo;
            }

            public void setCustomerName(Object CustomerName) {
                this.CustomerName = CustomerName;
            }

            public void setDeadlineTime(Object DeadlineTime) {
                this.DeadlineTime = DeadlineTime;
            }

            public void setDeliverAmount(Object DeliverAmount) {
                this.DeliverAmount = DeliverAmount;
            }

            public void setEnterpriseName(Object EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public void setEstimateQuantity(Object EstimateQuantity) {
                this.EstimateQuantity = EstimateQuantity;
            }

            public void setFirstLadingTime(Object FirstLadingTime) {
                this.FirstLadingTime = FirstLadingTime;
            }

            public void setHasChildren(Object HasChildren) {
                this.HasChildren = HasChildren;
            }

            public void setIsDelay(Object IsDelay) {
                this.IsDelay = IsDelay;
            }

            public void setIsShare(Object IsShare) {
                this.IsShare = IsShare;
            }

            public void setLadingEndTime(Object LadingEndTime) {
                this.LadingEndTime = LadingEndTime;
            }

            public void setLibraryName(Object LibraryName) {
                this.LibraryName = LibraryName;
            }

            public void setLibraryType(Object LibraryType) {
                this.LibraryType = LibraryType;
            }

            public void setOffProductId(Object OffProductId) {
                this.OffProductId = OffProductId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public void setOrderStatus(Object OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public void setOrderType(Object OrderType) {
                this.OrderType = OrderType;
            }

            public void setPayEndTime(String PayEndTime) {
                this.PayEndTime = PayEndTime;
            }

            public void setPaymentState(Object PaymentState) {
                this.PaymentState = PaymentState;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public void setProductImgPath(Object ProductImgPath) {
                this.ProductImgPath = ProductImgPath;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setQuantity(Object Quantity) {
                this.Quantity = Quantity;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setSAP_OrderNo(Object SAP_OrderNo) {
                this.SAP_OrderNo = SAP_OrderNo;
            }

            public void setTransactionPrice(Object TransactionPrice) {
                this.TransactionPrice = TransactionPrice;
            }

            public void setWarehouseName(Object WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

            public void setWarehouseType(int WarehouseType) {
                this.WarehouseType = WarehouseType;
            }

            public void setChildren(Object children) {
                this.children = children;
            }
        }

        /**
         * One payment entry. Balance, Credit and Freez are exact BigDecimal values that stay null
         * if not set, LibraryType is an int that defaults to 0, and Id and Name are Strings. No
         * method here combines the three amounts. Any combination, for example
         * Balance.add(Credit).subtract(Freez), is left to the caller, with null checks done first.
         */
        public static class PaymentBean {

            private BigDecimal Balance;
            private BigDecimal Credit;
            private BigDecimal Freez;
            private String Id;
            /**
             * Same name as OrdersBean.LibraryType but declared int here and Object there, so
             * values from the two cannot be compared without converting the Object side.
             */
            private int LibraryType;
            private String Name;

            public BigDecimal getBalance() {
                return Balance;
            }

            public BigDecimal getCredit() {
                return Credit;
            }

            public BigDecimal getFreez() {
                return Freez;
            }

            public String getId() {
                return Id;
            }

            public int getLibraryType() {
                return LibraryType;
            }

            public String getName() {
                return Name;
            }

            /**
             * BigDecimal is immutable, so the stored value cannot change after this call even
             * though the reference is shared.
             */
            public void setBalance(BigDecimal Balance) {
                this.Balance = Balance;
            }

            public void setCredit(BigDecimal Credit) {
                this.Credit = Credit;
            }

            public void setFreez(BigDecimal Freez) {
                this.Freez = Freez;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setLibraryType(int LibraryType) {
                this.LibraryType = LibraryType;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
