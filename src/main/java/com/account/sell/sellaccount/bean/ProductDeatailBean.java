/*
 * Plain value holder with two levels. The outer object carries an int State, an untyped Message
 * and Token, and one nested DataBean with the item's details, images and flags. Each accessor only
 * reads or writes its own field, with no validation, conversion or copying. Callers therefore read
 * Data first and then its members, and must handle a Data that was never set and is null. Fields
 * typed Object accept any value, so readers have to check or cast them before use.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

public class ProductDeatailBean {

    /**
     * Null until setData is called, and every DataBean read goes through this reference.
     */
    private DataBean Data;
    private Object Message;
    /**
     * Primitive, so an unset State reads as 0 rather than null.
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

    /**
     * Static nested class, so it can be created without an outer instance; it holds the per-item
     * values reached through getData.
     */
    public static class DataBean {

        private Object Allowance;
        private Object BuyQualification;
        private Object EarnestPrice;
        private Object EnterpriseId;
        private String EnterpriseName;
        private String Id;
        private boolean IsOffline;
        private String Metering;
        private String Name;
        private String NewsShow;
        /**
         * Price is a double while T_Price is a String, so the two are not interchangeable and
         * comparing them needs an explicit parse of the String.
         */
        private double Price;
        private String ProductNo;
        private Object QualificationName;
        private Object Quantitly;
        /**
         * StockAll and Times are ints that read 0 when never set; no range is enforced, so a
         * negative value is stored as given.
         */
        private int StockAll;
        private String T_Price;
        private int Times;
        private Object WarehouseId;
        /**
         * Images and PreferenceTypes are stored by reference, and the getters return that same
         * list instance, so changes made through it show up here. PreferenceTypes uses an
         * unbounded wildcard, so its elements come out as Object.
         */
        private List<String> Images;
        private List<?> PreferenceTypes;

        /**
         * Defaults to false until setCanBuy is called.
         */
        private boolean CanBuy;

        /**
         * Under JavaBeans naming this accessor exposes a property called canBuy, while
         * getIsOffline exposes one called isOffline.
         */
        public boolean isCanBuy() {
            return CanBuy;
        }

        public void setCanBuy(boolean canBuy) {
            CanBuy = canBuy;
        }

        public Object getAllowance() {
            return Allowance;
        }

        public Object getBuyQualification() {
            return BuyQualification;
        }

        public Object getEarnestPrice() {
            return EarnestPrice;
        }

        public Object getEnterpriseId() {
            return EnterpriseId;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getId() {
            return Id;
        }

        /**
         * Uses the get prefix for a boolean, unlike isCanBuy; the value is false unless
         * setIsOffline stored true.
         */
        public boolean getIsOffline() {
            return IsOffline;
        }

        public String getMetering() {
            return Metering;
        }

        public String getName() {
            return Name;
        }

        public String getNewsShow() {
            return NewsShow;
        }

        public double getPrice() {
            return Price;
        }

        public String getProductNo() {
            return ProductNo;
        }

        public Object getQualificationName() {
            return QualificationName;
        }

        public Object getQuantitly() {
            return Quantitly;
        }

        public int getStockAll() {
            return StockAll;
        }

        public String getT_Price() {
            return T_Price;
        }

        public int getTimes() {
            return Times;
        }

        public Object getWarehouseId() {
            return WarehouseId;
        }

        public void setAllowance(Object Allowance) {
            this.Allowance = Allowance;
        }

        public void setBuyQualification(Object BuyQualification) {
            this.BuyQualification = BuyQualification;
        }

        public void setEarnestPrice(Object EarnestPrice) {
            this.EarnestPrice = EarnestPrice;
        }

        public void setEnterpriseId(Object EnterpriseId) {
            this.EnterpriseId = EnterpriseId;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsOffline(boolean IsOffline) {
            this.IsOffline = IsOffline;
        }

        public void setMetering(String Metering) {
            this.Metering = Metering;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNewsShow(String NewsShow) {
            this.NewsShow = NewsShow;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setProductNo(String ProductNo) {
            this.ProductNo = ProductNo;
        }

        public void setQualificationName(Object QualificationName) {
            this.QualificationName = QualificationName;
        }

        public void setQuantitly(Object Quantitly) {
            this.Quantitly = Quantitly;
        }

        public void setStockAll(int StockAll) {
            this.StockAll = StockAll;
        }

        public void setT_Price(String T_Price) {
            this.T_Price = T_Price;
        }

        public void setTimes(int Times) {
            this.Times = Times;
        }

        public void setWarehouseId(Object WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> Images) {
            this.Images = Images;
        }

        public List<?> getPreferenceTypes() {
            return PreferenceTypes;
        }

        public void setPreferenceTypes(List<?> PreferenceTypes) {
            this.PreferenceTypes = PreferenceTypes;
        }
    }
}
