/*
 * Value holder for a paged list. The outer object carries PageIndex, PageSize, TotalCount and
 * PageCount, plus State, Message and Token, and a list of nested DataBean entries. Accessors only
 * store and return fields. Nothing keeps the paging numbers consistent with each other or with the
 * list size, so callers must not assume that PageCount equals TotalCount divided by PageSize.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

public class ProductsListBean {

    /**
     * All four paging counters are ints that read 0 if never set.
     */
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int PageCount;
    private String Message;
    private int State;
    private Object Token;
    /**
     * Returned as the same list instance that was set, or null if setData was never called; an
     * empty list and a missing one are different cases for callers.
     */
    private List<DataBean> Data;

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getPageCount() {
        return PageCount;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One entry of Data, and a different class from ProductDeatailBean.DataBean despite the shared
     * simple name, so imports must pick the right one.
     */
    public static class DataBean {

        private String EnterpriseName;
        private String Id;
        private Object IsIndexShow;
        private boolean IsQuantity;
        private String Name;
        /**
         * Price is a double, while T_Price is an untyped Object here (a String in the detail
         * bean), so readers must check its type before use.
         */
        private double Price;
        private int SortNo;
        private Object T_Price;
        private String Url;
        private String WarehouseId;

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getId() {
            return Id;
        }

        public Object getIsIndexShow() {
            return IsIndexShow;
        }

        /**
         * Named isIsQuantity, so under JavaBeans naming the property is isQuantity.
         */
        public boolean isIsQuantity() {
            return IsQuantity;
        }

        public String getName() {
            return Name;
        }

        public double getPrice() {
            return Price;
        }

        public int getSortNo() {
            return SortNo;
        }

        public Object getT_Price() {
            return T_Price;
        }

        public String getUrl() {
            return Url;
        }

        public String getWarehouseId() {
            return WarehouseId;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsIndexShow(Object IsIndexShow) {
            this.IsIndexShow = IsIndexShow;
        }

        public void setIsQuantity(boolean IsQuantity) {
            this.IsQuantity = IsQuantity;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }

        public void setT_Price(Object T_Price) {
            this.T_Price = T_Price;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setWarehouseId(String WarehouseId) {
            this.WarehouseId = WarehouseId;
        }
    }
}
