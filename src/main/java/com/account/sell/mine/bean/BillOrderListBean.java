/*
 * Holds a paged list result: page counters, a total, a message, a state code, a token and a list
 * of DataBean rows. Every member is a plain field with a getter and setter, and no method checks
 * or derives any value.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class BillOrderListBean {

    /**
     * The four paging counters are primitive ints, so each reads 0 until set; nothing here checks
     * that PageIndex stays within PageCount or that the list size fits PageSize.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Message is a String here, while the single-record beans in this package hold it as Object.
     */
    private String Message;
    /**
     * Only stored; no State value is given a meaning in this class.
     */
    private int State;
    /**
     * Typed Object, so a caller has to check or cast the stored value before using it.
     */
    private Object Token;
    /**
     * Null until setData is called; getData and setData pass the same list reference, so changes
     * made through either show in the bean.
     */
    private List<DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One row of the list: ids, names and codes as Strings, three quantities as doubles and one
     * boolean, each behind a plain getter and setter.
     */
    public static class DataBean {

        private String F_Id;
        /**
         * The creation time is kept as text, so any parsing or formatting happens wherever it is
         * read.
         */
        private String F_CreateTime;
        private String CustomId;
        private String CustomName;
        private String MaterialCode;
        private String MaterialName;
        private String WarehouseCode;
        private String WarehouseName;
        /**
         * These three quantities are primitive doubles, so an unset value reads 0.0 and cannot be
         * told apart from a real zero.
         */
        private double PurchaseWeight;
        private double DepositQty;
        private double DepositQtyLock;
        private String StatusName;
        private String CustomNo;
        private String ErpCode;
        /**
         * IsApply is a String, not a boolean, so callers compare its text rather than test it.
         */
        private String IsApply;
        /**
         * Defaults to false; its getter is named isCanAdd rather than getCanAdd.
         */
        private boolean CanAdd;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getF_CreateTime() {
            return F_CreateTime;
        }

        public void setF_CreateTime(String F_CreateTime) {
            this.F_CreateTime = F_CreateTime;
        }

        public String getCustomId() {
            return CustomId;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
        }

        public String getCustomName() {
            return CustomName;
        }

        public void setCustomName(String CustomName) {
            this.CustomName = CustomName;
        }

        public String getMaterialCode() {
            return MaterialCode;
        }

        public void setMaterialCode(String MaterialCode) {
            this.MaterialCode = MaterialCode;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public String getWarehouseCode() {
            return WarehouseCode;
        }

        public void setWarehouseCode(String WarehouseCode) {
            this.WarehouseCode = WarehouseCode;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public double getPurchaseWeight() {
            return PurchaseWeight;
        }

        public void setPurchaseWeight(double PurchaseWeight) {
            this.PurchaseWeight = PurchaseWeight;
        }

        public double getDepositQty() {
            return DepositQty;
        }

        public void setDepositQty(double DepositQty) {
            this.DepositQty = DepositQty;
        }

        public double getDepositQtyLock() {
            return DepositQtyLock;
        }

        public void setDepositQtyLock(double DepositQtyLock) {
            this.DepositQtyLock = DepositQtyLock;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getCustomNo() {
            return CustomNo;
        }

        public void setCustomNo(String CustomNo) {
            this.CustomNo = CustomNo;
        }

        public String getErpCode() {
            return ErpCode;
        }

        public void setErpCode(String ErpCode) {
            this.ErpCode = ErpCode;
        }

        public String getIsApply() {
            return IsApply;
        }

        public void setIsApply(String IsApply) {
            this.IsApply = IsApply;
        }

        public boolean isCanAdd() {
            return CanAdd;
        }

        public void setCanAdd(boolean CanAdd) {
            this.CanAdd = CanAdd;
        }
    }
}
