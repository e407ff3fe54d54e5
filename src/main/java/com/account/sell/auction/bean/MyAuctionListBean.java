/*
 * Holds a paged list of auction entries nested three levels deep. The outer envelope has an int
 * code, a message and one DataBean. That DataBean has paging counters, its own Token, Message,
 * State and SummerData, and a list of DataBeanX rows. Reaching a row means calling
 * getData().getData() and then indexing, and each level returns null when it was never set, so
 * check before chaining. The outer state flag stays false until setState is called.
 */
package com.account.sell.auction.bean;

import java.util.List;

public class MyAuctionListBean {

    /**
     * Outer status as an int, independent of the inner DataBean.State and of the state flag.
     */
    private int code;
    /**
     * Typed Object, so a string or any other value may be stored; check its type before casting.
     */
    private Object message;
    private DataBean data;
    /** Not read from the answer, whose state is the int code of the envelope. */
    private transient boolean state;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns false unless setState has been called on this instance.
     */
    public boolean isState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stored uncast; any value, including null, is accepted.
     */
    public void setMessage(Object message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Static nested, so it can be created without an outer MyAuctionListBean; its fields use
     * capitalised names, unlike the lower-case outer ones.
     */
    public static class DataBean {

        private int PageIndex;
        private int PageCount;
        private int TotalCount;
        private int PageSize;
        private Object Token;
        private Object Message;
        /**
         * Object-typed, so whatever value is stored comes back uncast.
         */
        private Object SummerData;
        private int State;
        /**
         * Rows are DataBeanX, a separate class nested inside this one.
         */
        private List<DataBeanX> Data;

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public Object getToken() {
            return Token;
        }

        public Object getMessage() {
            return Message;
        }

        public Object getSummerData() {
            return SummerData;
        }

        public int getState() {
            return State;
        }

        /**
         * Returns the stored list itself, or null; the outer getData must be non-null before this
         * can be reached.
         */
        public List<DataBeanX> getData() {
            return Data;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public void setMessage(Object Message) {
            this.Message = Message;
        }

        public void setSummerData(Object SummerData) {
            this.SummerData = SummerData;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        /**
         * Row fields carry an F_ prefix, so their getters are named getF_Id and similar, and
         * JavaBeans tools derive property names from those getter names.
         */
        public static class DataBeanX {

            /**
             * F_AuctionResult and F_Status are raw ints with no mapping to meanings in this code.
             */
            private int F_AuctionResult;
            private String F_WarehouseName;
            private int F_Status;
            private String F_ProductId;
            private String F_Id;
            /**
             * Numeric amounts are doubles; F_StartPrice and F_StartWeight are stored without
             * rounding or range checks.
             */
            private double F_AutionNum;
            private String F_ProductName;
            /**
             * The start time text field is a String, but this end time text field is Object-typed,
             * so callers must check its type before treating it as text.
             */
            private Object F_AutionEndTimeStr;
            private String F_AutionStartTime;
            private String F_AutionEndTime;
            private String F_ProductImgUrl;
            private double F_StartPrice;
            private String F_AutionStartTimeStr;
            private double F_StartWeight;

            public int getF_AuctionResult() {
                return F_AuctionResult;
            }

            public String getF_WarehouseName() {
                return F_WarehouseName;
            }

            public int getF_Status() {
                return F_Status;
            }

            public String getF_ProductId() {
                return F_ProductId;
            }

            public String getF_Id() {
                return F_Id;
            }

            public double getF_AutionNum() {
                return F_AutionNum;
            }

            public String getF_ProductName() {
                return F_ProductName;
            }

            public Object getF_AutionEndTimeStr() {
                return F_AutionEndTimeStr;
            }

            public String getF_AutionStartTime() {
                return F_AutionStartTime;
            }

            public String getF_AutionEndTime() {
                return F_AutionEndTime;
            }

            public String getF_ProductImgUrl() {
                return F_ProductImgUrl;
            }

            public double getF_StartPrice() {
                return F_StartPrice;
            }

            public String getF_AutionStartTimeStr() {
                return F_AutionStartTimeStr;
            }

            public double getF_StartWeight() {
                return F_StartWeight;
            }

            public void setF_AuctionResult(int F_AuctionResult) {
                this.F_AuctionResult = F_AuctionResult;
            }

            public void setF_WarehouseName(String F_WarehouseName) {
                this.F_WarehouseName = F_WarehouseName;
            }

            public void setF_Status(int F_Status) {
                this.F_Status = F_Status;
            }

            public void setF_ProductId(String F_ProductId) {
                this.F_ProductId = F_ProductId;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public void setF_AutionNum(double F_AutionNum) {
                this.F_AutionNum = F_AutionNum;
            }

            public void setF_ProductName(String F_ProductName) {
                this.F_ProductName = F_ProductName;
            }

            public void setF_AutionEndTimeStr(Object F_AutionEndTimeStr) {
                this.F_AutionEndTimeStr = F_AutionEndTimeStr;
            }

            public void setF_AutionStartTime(String F_AutionStartTime) {
                this.F_AutionStartTime = F_AutionStartTime;
            }

            public void setF_AutionEndTime(String F_AutionEndTime) {
                this.F_AutionEndTime = F_AutionEndTime;
            }

            public void setF_ProductImgUrl(String F_ProductImgUrl) {
                this.F_ProductImgUrl = F_ProductImgUrl;
            }

            public void setF_StartPrice(double F_StartPrice) {
                this.F_StartPrice = F_StartPrice;
            }

            /**
             * Takes a String to match the start text field, while the end text setter above takes
             * Object.
             */
            public void setF_AutionStartTimeStr(String F_AutionStartTimeStr) {
                this.F_AutionStartTimeStr = F_AutionStartTimeStr;
            }

            /**
             * Stores the weight unchanged; zero, negative and NaN are all accepted.
             */
            public void setF_StartWeight(double F_StartWeight) {
                this.F_StartWeight = F_StartWeight;
            }
        }
    }
}
