/*
 * Holds one page of auction entries: an envelope with paging counters, Token, Message and State
 * around a list of nested DataBean items. Every accessor only stores or returns a field. So the
 * counters are never checked against each other or against the size of Data. Unset fields keep
 * Java defaults, so a missing list reads as null rather than empty.
 */
package com.account.sell.auction.bean;

import java.util.List;

public class AuctionListBean {

    /**
     * Nothing here checks PageCount against TotalCount and PageSize: 45 items at 10 per page would
     * need 5 pages, yet any three values are stored as given.
     */
    private int PageIndex;
    private int PageCount;
    private int TotalCount;
    /**
     * A PageSize of 0 is accepted, so a caller dividing by it must guard against that.
     */
    private int PageSize;
    private Object Token;
    /**
     * Object-typed here, unlike the String Message of AuctionDeatailBean, so callers should cast
     * only after checking its type.
     */
    private Object Message;
    private int State;
    private List<DataBean> Data;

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

    public int getState() {
        return State;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set, so check before
     * iterating or reading its size.
     */
    public List<DataBean> getData() {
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

    public void setState(int State) {
        this.State = State;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A different class from AuctionDeatailBean.DataBean despite the same simple name; import or
     * qualify the right one.
     */
    public static class DataBean {

        private int AutionModel;
        private double ApplyNum;
        /**
         * Read through isIsJoinIn, which JavaBeans naming treats as a property named isJoinIn.
         */
        private boolean IsJoinIn;
        private double AutionNum;
        private String CustomGroupId;
        private String AutionStartTime;
        private String CurrentDateTime;
        private String ProductName;
        private double StartPrice;
        /**
         * An int here, while the detail bean's Status is a boolean, so values cannot be moved
         * between them without a mapping.
         */
        private int Status;
        private String ProductId;
        private int CustomJoinType;
        private String AutionDepiction;
        /**
         * TaskType is an int here but an Object in AuctionDeatailBean.
         */
        private int TaskType;
        /**
         * Id, ProductId and MaterielId are separate strings; nothing keeps them distinct or
         * non-null.
         */
        private String Id;
        private String MaterielName;
        private String MaterielId;
        private String ProductImg;
        /**
         * AutionDate is stored alongside the start and end times, with no check that they agree.
         */
        private String AutionDate;
        private String AutionEndTime;
        private Object DynamicEndTime;
        /**
         * MinPrice may be set above MaxPrice; no ordering is enforced.
         */
        private double MinPrice;
        private double MaxPrice;

        public int getAutionModel() {
            return AutionModel;
        }

        /**
         * ApplyNum and AutionNum are doubles, so fractional counts such as 2.5 can be stored.
         */
        public double getApplyNum() {
            return ApplyNum;
        }

        public boolean isIsJoinIn() {
            return IsJoinIn;
        }

        public double getAutionNum() {
            return AutionNum;
        }

        public String getCustomGroupId() {
            return CustomGroupId;
        }

        public String getAutionStartTime() {
            return AutionStartTime;
        }

        /**
         * Each item has its own CurrentDateTime string; comparing it with the start and end
         * strings needs parsing first.
         */
        public String getCurrentDateTime() {
            return CurrentDateTime;
        }

        public String getProductName() {
            return ProductName;
        }

        public double getStartPrice() {
            return StartPrice;
        }

        public int getStatus() {
            return Status;
        }

        public String getProductId() {
            return ProductId;
        }

        public int getCustomJoinType() {
            return CustomJoinType;
        }

        public String getAutionDepiction() {
            return AutionDepiction;
        }

        public int getTaskType() {
            return TaskType;
        }

        public String getId() {
            return Id;
        }

        public String getMaterielName() {
            return MaterielName;
        }

        public String getMaterielId() {
            return MaterielId;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public String getAutionDate() {
            return AutionDate;
        }

        public String getAutionEndTime() {
            return AutionEndTime;
        }

        public Object getDynamicEndTime() {
            return DynamicEndTime;
        }

        public double getMinPrice() {
            return MinPrice;
        }

        public double getMaxPrice() {
            return MaxPrice;
        }

        public void setAutionModel(int AutionModel) {
            this.AutionModel = AutionModel;
        }

        public void setApplyNum(double ApplyNum) {
            this.ApplyNum = ApplyNum;
        }

        public void setIsJoinIn(boolean IsJoinIn) {
            this.IsJoinIn = IsJoinIn;
        }

        public void setAutionNum(double AutionNum) {
            this.AutionNum = AutionNum;
        }

        public void setCustomGroupId(String CustomGroupId) {
            this.CustomGroupId = CustomGroupId;
        }

        public void setAutionStartTime(String AutionStartTime) {
            this.AutionStartTime = AutionStartTime;
        }

        public void setCurrentDateTime(String CurrentDateTime) {
            this.CurrentDateTime = CurrentDateTime;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setStartPrice(double StartPrice) {
            this.StartPrice = StartPrice;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public void setCustomJoinType(int CustomJoinType) {
            this.CustomJoinType = CustomJoinType;
        }

        public void setAutionDepiction(String AutionDepiction) {
            this.AutionDepiction = AutionDepiction;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setMaterielName(String MaterielName) {
            this.MaterielName = MaterielName;
        }

        public void setMaterielId(String MaterielId) {
            this.MaterielId = MaterielId;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public void setAutionDate(String AutionDate) {
            this.AutionDate = AutionDate;
        }

        public void setAutionEndTime(String AutionEndTime) {
            this.AutionEndTime = AutionEndTime;
        }

        public void setDynamicEndTime(Object DynamicEndTime) {
            this.DynamicEndTime = DynamicEndTime;
        }

        public void setMinPrice(double MinPrice) {
            this.MinPrice = MinPrice;
        }

        /**
         * Like the other setters, it stores the value unchanged, including NaN or a negative
         * number.
         */
        public void setMaxPrice(double MaxPrice) {
            this.MaxPrice = MaxPrice;
        }
    }
}
