/*
 * Holds one page of records together with a status envelope: a list of DataBean rows plus Message,
 * State, Token and four paging counters. Every member is a plain field with a getter and a setter
 * that store and return values unchanged. Nothing is validated or computed, so whatever fills the
 * object decides every value. Callers read the rows through getData(), and each DataBean carries
 * one record's fields as Strings, ints, a boolean and untyped Object slots.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class LongContractListBean {

    /**
     * Null until setData is called, and getData hands back the same list reference, so any change
     * made through it is seen by every other holder of this bean.
     */
    private List<DataBean> Data;
    private String Message;
    /**
     * The four paging ints are independent fields with nothing linking them. With TotalCount 45
     * and PageSize 10, PageCount reads 5 only if a caller set it to 5. Any unset int reads 0.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    /**
     * State is an int whose meaning is not defined here, and a bean never given a value reports 0,
     * the same as an explicit 0.
     */
    private int State;
    /**
     * Token is a String here, while the sibling beans in this package type their Token as Object.
     */
    private String Token;
    private int TotalCount;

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

    /**
     * One row of the list. It is static, so it can be created and used without an outer
     * LongContractListBean instance.
     */
    public static class DataBean {

        private String Allowance;
        /**
         * The boolean accessor uses the is-prefix form isCanApproval(), so its bean property name
         * is canApproval. It defaults to false when never set.
         */
        private boolean CanApproval;
        private String CompanyId;
        private String ContractCode;
        private int ContractType;
        /**
         * Creator, CurrentManager, OrderId, SaleModel and TemplateCode are typed Object, so any
         * value can be stored and callers must check its runtime type before casting.
         */
        private Object Creator;
        private Object CurrentManager;
        private int CurrentStep;
        /**
         * Amount, price and date fields are Strings stored exactly as given. Nothing here parses
         * or checks them, so arithmetic or date handling needs the caller to parse first.
         */
        private String DeliverAmount;
        private String Id;
        private String OrderAmount;
        private String OrderDate;
        private Object OrderId;
        private String Price;
        private String ProductCode;
        private String ProductGroupIds;
        private String PurchaseName;
        private String Remark;
        private Object SaleModel;
        /**
         * This row-level State is a separate field from the outer bean's State and is set
         * independently of it.
         */
        private int State;
        private Object TemplateCode;
        private String WarhouseKQId;

        public String getAllowance() {
            return Allowance;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public String getContractCode() {
            return ContractCode;
        }

        public int getContractType() {
            return ContractType;
        }

        public Object getCreator() {
            return Creator;
        }

        public Object getCurrentManager() {
            return CurrentManager;
        }

        public int getCurrentStep() {
            return CurrentStep;
        }

        public String getDeliverAmount() {
            return DeliverAmount;
        }

        public String getId() {
            return Id;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public Object getOrderId() {
            return OrderId;
        }

        public String getPrice() {
            return Price;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public String getProductGroupIds() {
            return ProductGroupIds;
        }

        public String getPurchaseName() {
            return PurchaseName;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getSaleModel() {
            return SaleModel;
        }

        public int getState() {
            return State;
        }

        public Object getTemplateCode() {
            return TemplateCode;
        }

        public String getWarhouseKQId() {
            return WarhouseKQId;
        }

        public boolean isCanApproval() {
            return CanApproval;
        }

        public void setAllowance(String Allowance) {
            this.Allowance = Allowance;
        }

        public void setCanApproval(boolean CanApproval) {
            this.CanApproval = CanApproval;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public void setContractCode(String ContractCode) {
            this.ContractCode = ContractCode;
        }

        public void setContractType(int ContractType) {
            this.ContractType = ContractType;
        }

        public void setCreator(Object Creator) {
            this.Creator = Creator;
        }

        public void setCurrentManager(Object CurrentManager) {
            this.CurrentManager = CurrentManager;
        }

        public void setCurrentStep(int CurrentStep) {
            this.CurrentStep = CurrentStep;
        }

        public void setDeliverAmount(String DeliverAmount) {
            this.DeliverAmount = DeliverAmount;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setOrderAmount(String OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public void setOrderId(Object OrderId) {
            this.OrderId = OrderId;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public void setProductGroupIds(String ProductGroupIds) {
            this.ProductGroupIds = ProductGroupIds;
        }

        public void setPurchaseName(String PurchaseName) {
            this.PurchaseName = PurchaseName;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSaleModel(Object SaleModel) {
            this.SaleModel = SaleModel;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setTemplateCode(Object TemplateCode) {
            this.TemplateCode = TemplateCode;
        }

        public void setWarhouseKQId(String WarhouseKQId) {
            this.WarhouseKQId = WarhouseKQId;
        }
    }
}
