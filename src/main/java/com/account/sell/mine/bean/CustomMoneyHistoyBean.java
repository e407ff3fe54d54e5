/*
 * Holds one page of a list response: an envelope with Message, State and Token, four paging
 * counters, and a list of DataBean records. Each record stores most of its values, amounts
 * included, as Strings, plus two int codes and an untyped UpdateTime. Every accessor stores or
 * returns its field as given, and nothing computes or cross-checks the paging numbers.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class CustomMoneyHistoyBean {

    private String Message;
    private int State;
    private Object Token;
    /**
     * TotalCount, PageIndex, PageSize and PageCount are stored independently; getPageCount does
     * not compute anything. For example, TotalCount 45 with PageSize 20 implies 3 pages, but a
     * stored PageCount of 2 would be returned unchanged.
     */
    private int TotalCount;
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    /**
     * Null until set; the list may hold fewer than PageSize entries on the last page, and nothing
     * here checks its length.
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
         * Plain int codes that default to 0; no meaning is attached to their values here.
         */
        private int FreezType;
        private int Operation;
        /**
         * A String, so any date handling requires the caller to parse it.
         */
        private String CreateTime;
        private String CustomId;
        /**
         * The amounts are Strings, so arithmetic needs parsing first, for example with new
         * BigDecimal(getMoney()); a null or non-numeric value makes that parse throw.
         */
        private String Balance;
        private String DonationQuota;
        private String Money;
        private String Remark;
        private String Id;
        private String CreateBy;
        private String ObjectId;
        /**
         * Typed Object, unlike CreateTime, so its runtime type must be checked before use.
         */
        private Object UpdateTime;

        public String getBalance() {
            return Balance;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomId() {
            return CustomId;
        }

        public String getDonationQuota() {
            return DonationQuota;
        }

        public int getFreezType() {
            return FreezType;
        }

        public String getId() {
            return Id;
        }

        public String getMoney() {
            return Money;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public int getOperation() {
            return Operation;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
        }

        public void setDonationQuota(String DonationQuota) {
            this.DonationQuota = DonationQuota;
        }

        public void setFreezType(int FreezType) {
            this.FreezType = FreezType;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public void setObjectId(String ObjectId) {
            this.ObjectId = ObjectId;
        }

        public void setOperation(int Operation) {
            this.Operation = Operation;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
