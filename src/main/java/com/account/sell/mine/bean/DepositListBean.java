/*
 * Holds one page of a list response: Message, State and Token, four paging counters, and a list of
 * DataBean rows. Each row pairs string codes and names with four double quantities. Every accessor
 * stores or returns its field as given, and nothing derives one value from another.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class DepositListBean {

    private String Message;
    private int State;
    private Object Token;
    /**
     * The paging counters are independent ints; for example, TotalCount 45 with PageSize 20
     * implies 3 pages, but PageCount returns whatever was stored.
     */
    private int TotalCount;
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    /**
     * Null until set; getData returns this same list, so changes made through it change the bean.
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

    public Object getToken() {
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

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public static class DataBean {

        /**
         * Codes and names are kept as Strings, each set on its own; nothing ties a code to its
         * matching name.
         */
        private String ErpCode;
        private String CustomId;
        private String CustomNo;
        private String CustomName;
        private String WarehouseCode;
        private String WarehouseName;
        private String MaterialCode;
        private String MaterialName;
        /**
         * DepositQty, Qty, DepositLockQty and DepositFreezeQty are separate doubles that default
         * to 0.0; no method relates them, for example by checking that the locked and frozen
         * amounts stay within DepositQty.
         */
        private double DepositQty;
        private double Qty;
        private double DepositLockQty;
        private double DepositFreezeQty;

        public String getCustomId() {
            return CustomId;
        }

        public String getCustomName() {
            return CustomName;
        }

        public String getCustomNo() {
            return CustomNo;
        }

        public double getDepositFreezeQty() {
            return DepositFreezeQty;
        }

        public double getDepositLockQty() {
            return DepositLockQty;
        }

        public double getDepositQty() {
            return DepositQty;
        }

        public String getErpCode() {
            return ErpCode;
        }

        public String getMaterialCode() {
            return MaterialCode;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public double getQty() {
            return Qty;
        }

        public String getWarehouseCode() {
            return WarehouseCode;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
        }

        public void setCustomName(String CustomName) {
            this.CustomName = CustomName;
        }

        public void setCustomNo(String CustomNo) {
            this.CustomNo = CustomNo;
        }

        public void setDepositFreezeQty(double DepositFreezeQty) {
            this.DepositFreezeQty = DepositFreezeQty;
        }

        public void setDepositLockQty(double DepositLockQty) {
            this.DepositLockQty = DepositLockQty;
        }

        public void setDepositQty(double DepositQty) {
            this.DepositQty = DepositQty;
        }

        public void setErpCode(String ErpCode) {
            this.ErpCode = ErpCode;
        }

        public void setMaterialCode(String MaterialCode) {
            this.MaterialCode = MaterialCode;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public void setQty(double Qty) {
            this.Qty = Qty;
        }

        public void setWarehouseCode(String WarehouseCode) {
            this.WarehouseCode = WarehouseCode;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }
    }
}
