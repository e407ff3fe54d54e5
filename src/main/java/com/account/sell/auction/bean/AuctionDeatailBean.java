/*
 * Holds one auction detail as a result envelope (Data, Message, State, Token) wrapped around a
 * nested DataBean of auction values. Both classes are plain holders: each setter stores its
 * argument unchanged and each getter returns the stored value, with no checks, conversion or
 * derived fields. An unset field keeps the Java default: 0 for numbers, false for booleans and
 * null for references. So callers cannot tell a zero from a missing value.
 */
package com.account.sell.auction.bean;

public class AuctionDeatailBean {

    /**
     * Returned by getData as the same reference, so changes made through it show up in this
     * envelope.
     */
    private DataBean Data;
    private String Message;
    /**
     * An int separate from DataBean.State; this code never links the two.
     */
    private int State;
    /**
     * Typed Object, so any value fits; callers must check its runtime type before casting.
     */
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    /**
     * Static nested, so instances can be built without an enclosing AuctionDeatailBean.
     */
    public static class DataBean {

        private int StartPeopleNum;
        private int StartPeoplePrice;
        /**
         * Object-typed like MyMinPrice and DynamicEndTime: the stored value may be null or of any
         * class, and the getters return it uncast.
         */
        private Object TaskType;
        private boolean Status;
        /**
         * Its getter is isIsStandard, which the JavaBeans naming rules read as a property named
         * isStandard.
         */
        private boolean IsStandard;
        private String ProductImg;
        /**
         * Prices and quantities are doubles, so sums carry binary rounding: adding an AddPrice of
         * 0.1 three times to 0 gives 0.30000000000000004, not 0.3. Compare with a tolerance, or
         * use BigDecimal where exact money values matter.
         */
        private double AddPrice;
        private double ApplyQuantity;
        private double DepositMoney;
        /**
         * An int with no unit given in this code; callers must agree on one.
         */
        private int DelayTime;
        private double AuctionNum;
        private int AutionModel;
        /**
         * Times are kept as unparsed strings, so any ordering or countdown needs the caller to
         * parse them first.
         */
        private String AutionEndTime;
        private int PriceType;
        private Object MyMinPrice;
        private Object DynamicEndTime;
        private String ProductId;
        private double StartUnit;
        private String CurrentDateTime;
        private String ProductName;
        /**
         * Nothing ties CurrentMinPrice to CurrentMaxPrice, so the minimum may exceed the maximum
         * if set that way.
         */
        private double CurrentMinPrice;
        private int AutionType;
        private double CurrentMaxPrice;
        private String CompanyId;
        private double MyAuctionQuantity;
        private String AutionStartTime;
        private double StartPrice;
        private double StartWeight;
        private int State;

        public int getStartPeopleNum() {
            return StartPeopleNum;
        }

        public int getStartPeoplePrice() {
            return StartPeoplePrice;
        }

        public Object getTaskType() {
            return TaskType;
        }

        /**
         * Boolean getters use the is prefix, so a JavaBeans tool sees a property named status
         * here.
         */
        public boolean isStatus() {
            return Status;
        }

        public boolean isIsStandard() {
            return IsStandard;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public double getAddPrice() {
            return AddPrice;
        }

        public double getApplyQuantity() {
            return ApplyQuantity;
        }

        public double getDepositMoney() {
            return DepositMoney;
        }

        public int getDelayTime() {
            return DelayTime;
        }

        public double getAuctionNum() {
            return AuctionNum;
        }

        public int getAutionModel() {
            return AutionModel;
        }

        public String getAutionEndTime() {
            return AutionEndTime;
        }

        public int getPriceType() {
            return PriceType;
        }

        public Object getMyMinPrice() {
            return MyMinPrice;
        }

        public Object getDynamicEndTime() {
            return DynamicEndTime;
        }

        public String getProductId() {
            return ProductId;
        }

        public double getStartUnit() {
            return StartUnit;
        }

        public String getCurrentDateTime() {
            return CurrentDateTime;
        }

        public String getProductName() {
            return ProductName;
        }

        public double getCurrentMinPrice() {
            return CurrentMinPrice;
        }

        public int getAutionType() {
            return AutionType;
        }

        public double getCurrentMaxPrice() {
            return CurrentMaxPrice;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public double getMyAuctionQuantity() {
            return MyAuctionQuantity;
        }

        public String getAutionStartTime() {
            return AutionStartTime;
        }

        public double getStartPrice() {
            return StartPrice;
        }

        public double getStartWeight() {
            return StartWeight;
        }

        public int getState() {
            return State;
        }

        /**
         * Setters accept negative or zero values as given; no range is enforced.
         */
        public void setStartPeopleNum(int StartPeopleNum) {
            this.StartPeopleNum = StartPeopleNum;
        }

        public void setStartPeoplePrice(int StartPeoplePrice) {
            this.StartPeoplePrice = StartPeoplePrice;
        }

        public void setTaskType(Object TaskType) {
            this.TaskType = TaskType;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }

        public void setIsStandard(boolean IsStandard) {
            this.IsStandard = IsStandard;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public void setAddPrice(double AddPrice) {
            this.AddPrice = AddPrice;
        }

        public void setApplyQuantity(double ApplyQuantity) {
            this.ApplyQuantity = ApplyQuantity;
        }

        public void setDepositMoney(double DepositMoney) {
            this.DepositMoney = DepositMoney;
        }

        public void setDelayTime(int DelayTime) {
            this.DelayTime = DelayTime;
        }

        public void setAuctionNum(double AuctionNum) {
            this.AuctionNum = AuctionNum;
        }

        public void setAutionModel(int AutionModel) {
            this.AutionModel = AutionModel;
        }

        /**
         * Stores the string as is; an empty or null end time is not rejected.
         */
        public void setAutionEndTime(String AutionEndTime) {
            this.AutionEndTime = AutionEndTime;
        }

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        public void setMyMinPrice(Object MyMinPrice) {
            this.MyMinPrice = MyMinPrice;
        }

        public void setDynamicEndTime(Object DynamicEndTime) {
            this.DynamicEndTime = DynamicEndTime;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public void setStartUnit(double StartUnit) {
            this.StartUnit = StartUnit;
        }

        public void setCurrentDateTime(String CurrentDateTime) {
            this.CurrentDateTime = CurrentDateTime;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        /**
         * No rounding happens here, so the double keeps whatever precision it was given.
         */
        public void setCurrentMinPrice(double CurrentMinPrice) {
            this.CurrentMinPrice = CurrentMinPrice;
        }

        public void setAutionType(int AutionType) {
            this.AutionType = AutionType;
        }

        public void setCurrentMaxPrice(double CurrentMaxPrice) {
            this.CurrentMaxPrice = CurrentMaxPrice;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public void setMyAuctionQuantity(double MyAuctionQuantity) {
            this.MyAuctionQuantity = MyAuctionQuantity;
        }

        public void setAutionStartTime(String AutionStartTime) {
            this.AutionStartTime = AutionStartTime;
        }

        public void setStartPrice(double StartPrice) {
            this.StartPrice = StartPrice;
        }

        public void setStartWeight(double StartWeight) {
            this.StartWeight = StartWeight;
        }

        /**
         * Overwrites only this inner State; the envelope State set by the outer setState is
         * unaffected.
         */
        public void setState(int State) {
            this.State = State;
        }
    }
}
