/*
 * Holds an order-detail response as plain mutable data. An outer envelope carries a state code,
 * message, token and one DataBean, which in turn nests a ProductInfoBean and a list of UsersBean
 * entries. No method computes, validates or converts anything: each getter returns its field as
 * stored and each setter overwrites it, so the whole object graph is built and read only through
 * these accessors. Unset primitives read as 0, 0.0 or false and unset references as null, so
 * callers must null-check Data, ProductInfo, Users and Images before walking down the tree.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

public class CreateOrderDetailBean {

    /**
     * Single nested payload; it stays null until setData is called, so a getData().getX() chain
     * throws NullPointerException when it was never set.
     */
    private DataBean Data;
    /**
     * Typed as Object, so any value can be stored here; readers must check its runtime type before
     * casting, or a wrong cast fails with ClassCastException.
     */
    private Object Message;
    /**
     * Primitive int, so a value that was never set is indistinguishable from an explicit 0.
     */
    private int State;
    private String Token;

    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    /**
     * Replaces the payload reference outright; passing null clears it and later reads of nested
     * fields must cope with that.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    /**
     * Order-level figures and references. Its amount fields are double, so sums of them can carry
     * binary rounding error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class DataBean {

        private double Allowance;
        private double Assent;
        private double Balance;
        /**
         * Stored as a String while the neighbouring amounts are double, so a caller needing a
         * number must parse it and handle a null or non-numeric value itself.
         */
        private String CXPreferentialPrice;
        private String CompanyName;
        private String CompanyNo;
        /**
         * An int rather than a boolean, so any integer can be held; nothing here restricts it to
         * particular values.
         */
        private int CustomInfo;
        private String OrderKey;
        private ProductInfoBean ProductInfo;
        /**
         * A double rather than an int, so a fractional value such as 2.5 is kept as is; a caller
         * needing a whole count must round or truncate it.
         */
        private double SingeLimitCount;
        /**
         * Object-typed, so its shape is not fixed by this class and must be inspected at runtime
         * before use.
         */
        private Object SystemAllocation;
        private String WarehouseId;
        private String WarehouseName;
        /**
         * getUsers returns this same list, not a copy, so edits made by the caller change the
         * bean; list order is whatever was stored.
         */
        private List<UsersBean> Users;

        public double getAllowance() {
            return Allowance;
        }

        public double getAssent() {
            return Assent;
        }

        public double getBalance() {
            return Balance;
        }

        public String getCXPreferentialPrice() {
            return CXPreferentialPrice;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCompanyNo() {
            return CompanyNo;
        }

        public int getCustomInfo() {
            return CustomInfo;
        }

        public String getOrderKey() {
            return OrderKey;
        }

        public ProductInfoBean getProductInfo() {
            return ProductInfo;
        }

        public double getSingeLimitCount() {
            return SingeLimitCount;
        }

        public Object getSystemAllocation() {
            return SystemAllocation;
        }

        public String getWarehouseId() {
            return WarehouseId;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setAllowance(double Allowance) {
            this.Allowance = Allowance;
        }

        public void setAssent(double Assent) {
            this.Assent = Assent;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public void setCXPreferentialPrice(String CXPreferentialPrice) {
            this.CXPreferentialPrice = CXPreferentialPrice;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setCompanyNo(String CompanyNo) {
            this.CompanyNo = CompanyNo;
        }

        public void setCustomInfo(int CustomInfo) {
            this.CustomInfo = CustomInfo;
        }

        public void setOrderKey(String OrderKey) {
            this.OrderKey = OrderKey;
        }

        public void setProductInfo(ProductInfoBean ProductInfo) {
            this.ProductInfo = ProductInfo;
        }

        public void setSingeLimitCount(double SingeLimitCount) {
            this.SingeLimitCount = SingeLimitCount;
        }

        public void setSystemAllocation(Object SystemAllocation) {
            this.SystemAllocation = SystemAllocation;
        }

        public void setWarehouseId(String WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public List<UsersBean> getUsers() {
            return Users;
        }

        public void setUsers(List<UsersBean> Users) {
            this.Users = Users;
        }

        /**
         * Holds a label, a value and an id as Strings, with children, Attributes and parentId
         * typed as Object, so their shape is not fixed here and any nesting must be inspected at
         * runtime.
         */
        public static class UsersBean {

            private Object children;
            private String label;
            private String value;
            private Object Attributes;
            private String id;
            private Object parentId;

            public Object getChildren() {
                return children;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public Object getAttributes() {
                return Attributes;
            }

            public String getId() {
                return id;
            }

            public Object getParentId() {
                return parentId;
            }

            public void setChildren(Object children) {
                this.children = children;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * The parameter is lower-case attributes but it writes the capitalised Attributes
             * field, the same one getAttributes reads.
             */
            public void setAttributes(Object attributes) {
                this.Attributes = attributes;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Mixes double prices (DJPrice, Price, EarnestPrice) with a String T_Price and several
         * Object fields, so only the double, int and boolean fields can be read without a type
         * check or parse.
         */
        public static class ProductInfoBean {

            private String T_Price;
            private double DJPrice;
            /**
             * Shares its name with the outer DataBean's double Allowance but is typed Object here,
             * so the two cannot be copied across without conversion.
             */
            private Object Allowance;
            private Object PreferenceTypes;
            private double Price;
            /**
             * Boolean fields default to false when unset, so an absent flag reads the same as an
             * explicit false.
             */
            private boolean IsOffline;
            private String NewsShow;
            private Object QualificationName;
            private boolean CanBuy;
            private String Name;
            private Object BuyQualification;
            private String EnterpriseId;
            /**
             * Defaults to 0 when unset, and nothing here stops a negative value from being stored.
             */
            private int StockAll;
            private String ProductNo;
            private String Id;
            private String EnterpriseName;
            private Object Quantitly;
            private double EarnestPrice;
            private String Metering;
            /**
             * Independent of the outer DataBean's WarehouseId; nothing here keeps the two equal.
             */
            private String WarehouseId;
            private Object Times;
            /**
             * getImages returns this list itself, so null and an empty list are distinct states a
             * caller must both handle.
             */
            private List<String> Images;

            public String getT_Price() {
                return T_Price;
            }

            public double getDJPrice() {
                return DJPrice;
            }

            public Object getAllowance() {
                return Allowance;
            }

            public Object getPreferenceTypes() {
                return PreferenceTypes;
            }

            public double getPrice() {
                return Price;
            }

            /**
             * Boolean accessors put the is prefix before the field name, which yields isIsOffline
             * here and isCanBuy below.
             */
            public boolean isIsOffline() {
                return IsOffline;
            }

            public String getNewsShow() {
                return NewsShow;
            }

            public Object getQualificationName() {
                return QualificationName;
            }

            public boolean isCanBuy() {
                return CanBuy;
            }

            public String getName() {
                return Name;
            }

            public Object getBuyQualification() {
                return BuyQualification;
            }

            public String getEnterpriseId() {
                return EnterpriseId;
            }

            public int getStockAll() {
                return StockAll;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public String getId() {
                return Id;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public Object getQuantitly() {
                return Quantitly;
            }

            public double getEarnestPrice() {
                return EarnestPrice;
            }

            public String getMetering() {
                return Metering;
            }

            public String getWarehouseId() {
                return WarehouseId;
            }

            public Object getTimes() {
                return Times;
            }

            public List<String> getImages() {
                return Images;
            }

            public void setT_Price(String T_Price) {
                this.T_Price = T_Price;
            }

            public void setDJPrice(double DJPrice) {
                this.DJPrice = DJPrice;
            }

            public void setAllowance(Object Allowance) {
                this.Allowance = Allowance;
            }

            public void setPreferenceTypes(Object PreferenceTypes) {
                this.PreferenceTypes = PreferenceTypes;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setIsOffline(boolean IsOffline) {
                this.IsOffline = IsOffline;
            }

            public void setNewsShow(String NewsShow) {
                this.NewsShow = NewsShow;
            }

            public void setQualificationName(Object QualificationName) {
                this.QualificationName = QualificationName;
            }

            public void setCanBuy(boolean CanBuy) {
                this.CanBuy = CanBuy;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setBuyQualification(Object BuyQualification) {
                this.BuyQualification = BuyQualification;
            }

            public void setEnterpriseId(String EnterpriseId) {
                this.EnterpriseId = EnterpriseId;
            }

            public void setStockAll(int StockAll) {
                this.StockAll = StockAll;
            }

            public void setProductNo(String ProductNo) {
                this.ProductNo = ProductNo;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setEnterpriseName(String EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public void setQuantitly(Object Quantitly) {
                this.Quantitly = Quantitly;
            }

            public void setEarnestPrice(double EarnestPrice) {
                this.EarnestPrice = EarnestPrice;
            }

            public void setMetering(String Metering) {
                this.Metering = Metering;
            }

            public void setWarehouseId(String WarehouseId) {
                this.WarehouseId = WarehouseId;
            }

            public void setTimes(Object Times) {
                this.Times = Times;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }
        }
    }
}
