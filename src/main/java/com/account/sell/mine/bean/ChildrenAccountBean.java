/*
 * Holds a list response of account entries inside the Message/State/Token envelope, with paging
 * values and a Data list. Each DataBean row carries Id, CreateTime, PhoneNumber and UserName as
 * Strings. Every accessor passes values straight through without checks.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class ChildrenAccountBean {

    private String Message;
    private int State;
    private Object Token;
    /**
     * PageIndex and PageSize are Object-typed while PageCount and TotalCount are ints. Callers
     * reading the first two must check the runtime type before treating them as numbers, and must
     * handle null when they were never set.
     */
    private Object PageIndex;
    private int PageCount;
    private Object PageSize;
    private int TotalCount;
    /**
     * The list reference is shared with callers rather than copied, and it is null until setData
     * is called.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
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

    public Object getPageIndex() {
        return PageIndex;
    }

    public int getPageCount() {
        return PageCount;
    }

    public Object getPageSize() {
        return PageSize;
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

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setPageIndex(Object PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageSize(Object PageSize) {
        this.PageSize = PageSize;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public static class DataBean {

        private String Id;
        /**
         * CreateTime is a String, so any ordering, parsing or formatting of it is left to the
         * caller.
         */
        private String CreateTime;
        private String PhoneNumber;
        private String UserName;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getId() {
            return Id;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getUserName() {
            return UserName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setPhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
