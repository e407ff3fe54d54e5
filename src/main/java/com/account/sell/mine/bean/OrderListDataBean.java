/*
 * Holds a paged list of orders in a different layout from OrderListBean. Top-level Message, State
 * and Token sit beside paging counts and a List of DataBean entries directly, with no nested
 * envelope. Each DataBean carries company, product, quantity, amount, deadline and flag fields,
 * with Amount, EstimateQuantity and Quantity held as BigDecimal for exact decimal values. Getters
 * and setters only read and write fields; nothing computes the paging numbers or checks that
 * fields agree with one another.
 */
package com.account.sell.mine.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderListDataBean {

    /**
     * The fields start with capitals while the accessors use normal camel case. JavaBeans
     * introspection therefore derives the property "message" from getMessage, while the field is
     * named Message, so mapping by field names and mapping by accessors give different keys.
     */
    private String Message;
    /**
     * PageCount is not derived from TotalCount and PageSize. With TotalCount 45 and PageSize 20,
     * nothing here sets PageCount to 3; it keeps whatever value was assigned.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int State;
    private String Token;
    private int TotalCount;
    /**
     * Null until setData is called; getData then returns this same list reference, so edits
     * through it change the bean.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public static class DataBean {

        /**
         * Typed as Object while Quantity and EstimateQuantity are BigDecimal, so a reader must
         * check its type with instanceof before doing arithmetic with it.
         */
        private Object ActualQuantity;
        /**
         * Null until set. BigDecimal is immutable, so sharing the reference cannot alter the
         * stored value. Compare with compareTo rather than equals, because equals also compares
         * scale: 1.0 and 1.00 are unequal under equals but compareTo returns 0.
         */
        private BigDecimal Amount;
        private int ClientState;
        private String CompanyCode;
        private String CompanyName;
        private String CreateTime;
        private String DeadlineTime;
        private boolean DelaySure;
        /**
         * A String, unlike the BigDecimal Amount, so combining the two needs new BigDecimal(text),
         * which throws NumberFormatException on text that is not numeric.
         */
        private String DeliverAmount;
        private String EnterpriseName;
        private BigDecimal EstimateQuantity;
        /**
         * An int, while the other Is-prefixed flags are booleans; it reads 0 when never set, and
         * the class gives its values no meaning.
         */
        private int IsDelay;
        private boolean IsDiffCK;
        private boolean IsLongAreement;
        private boolean IsNotCommit;
        /**
         * Its accessors are isNotViolateDelay and setNotViolateDelay, so bean introspection names
         * this property "notViolateDelay". The other flags, read through isIsDiffCK and similar,
         * are named "isDiffCK" and so on.
         */
        private boolean IsNotViolateDelay;
        private boolean IsViolate;
        private String OffId;
        private String OrderId;
        private int OrderStatus;
        private int OrderType;
        private String PayEndTime;
        private int PayType;
        private String ProductId;
        private String ProductImgPath;
        private String ProductName;
        private BigDecimal Quantity;
        private String RefreshPriceDeadLineTime;
        private String WarehouseName;
        /**
         * Named in lower camel case, unlike the other fields; both button ints read 0 until set,
         * and the class assigns them no meaning.
         */
        private int buttonType1;
        private int buttonType2;

        public Object getActualQuantity() {
            return ActualQuantity;
        }

        public BigDecimal getAmount() {
            return Amount;
        }

        public int getButtonType1() {
            return buttonType1;
        }

        public int getButtonType2() {
            return buttonType2;
        }

        public int getClientState() {
            return ClientState;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDeadlineTime() {
            return DeadlineTime;
        }

        public String getDeliverAmount() {
            return DeliverAmount;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public BigDecimal getEstimateQuantity() {
            return EstimateQuantity;
        }

        public int getIsDelay() {
            return IsDelay;
        }

        public String getOffId() {
            return OffId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public int getOrderType() {
            return OrderType;
        }

        public String getPayEndTime() {
            return PayEndTime;
        }

        public int getPayType() {
            return PayType;
        }

        public String getProductId() {
            return ProductId;
        }

        public String getProductImgPath() {
            return ProductImgPath;
        }

        public String getProductName() {
            return ProductName;
        }

        public BigDecimal getQuantity() {
            return Quantity;
        }

        public String getRefreshPriceDeadLineTime() {
            return RefreshPriceDeadLineTime;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public boolean isDelaySure() {
            return DelaySure;
        }

        /**
         * The getter adds "is" in front of a field that already starts with Is, so bean
         * introspection reports the property as "isDiffCK".
         */
        public boolean isIsDiffCK() {
            return IsDiffCK;
        }

        public boolean isIsLongAreement() {
            return IsLongAreement;
        }

        public boolean isIsNotCommit() {
            return IsNotCommit;
        }

        public boolean isIsViolate() {
            return IsViolate;
        }

        public boolean isNotViolateDelay() {
            return IsNotViolateDelay;
        }

        public void setActualQuantity(Object ActualQuantity) {
            this.ActualQuantity = ActualQuantity;
        }

        public void setAmount(BigDecimal Amount) {
            this.Amount = Amount;
        }

        public void setButtonType1(int buttonType1) {
            this.buttonType1 = buttonType1;
        }

        public void setButtonType2(int buttonType2) {
            this.buttonType2 = buttonType2;
        }

        public void setClientState(int ClientState) {
            this.ClientState = ClientState;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDeadlineTime(String DeadlineTime) {
            this.DeadlineTime = DeadlineTime;
        }

        public void setDelaySure(boolean DelaySure) {
            this.DelaySure = DelaySure;
        }

        public void setDeliverAmount(String DeliverAmount) {
            this.DeliverAmount = DeliverAmount;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setEstimateQuantity(BigDecimal EstimateQuantity) {
            this.EstimateQuantity = EstimateQuantity;
        }

        public void setIsDelay(int IsDelay) {
            this.IsDelay = IsDelay;
        }

        public void setIsDiffCK(boolean IsDiffCK) {
            this.IsDiffCK = IsDiffCK;
        }

        public void setIsLongAreement(boolean IsLongAreement) {
            this.IsLongAreement = IsLongAreement;
        }

        public void setIsNotCommit(boolean IsNotCommit) {
            this.IsNotCommit = IsNotCommit;
        }

        public void setIsViolate(boolean IsViolate) {
            this.IsViolate = IsViolate;
        }

        /**
         * The parameter name differs from the field name, so the assignment needs no this. prefix;
         * it writes the IsNotViolateDelay field that isNotViolateDelay reads.
         */
        public void setNotViolateDelay(boolean NotViolateDelay) {
            IsNotViolateDelay = NotViolateDelay;
        }

        public void setOffId(String OffId) {
            this.OffId = OffId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public void setPayEndTime(String PayEndTime) {
            this.PayEndTime = PayEndTime;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public void setProductImgPath(String ProductImgPath) {
            this.ProductImgPath = ProductImgPath;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setQuantity(BigDecimal Quantity) {
            this.Quantity = Quantity;
        }

        public void setRefreshPriceDeadLineTime(String RefreshPriceDeadLineTime) {
            this.RefreshPriceDeadLineTime = RefreshPriceDeadLineTime;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }
    }
}
