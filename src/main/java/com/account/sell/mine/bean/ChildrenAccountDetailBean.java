/*
 * Holds a single account record inside the Message/State/Token envelope. Data's DataBean carries
 * Id, UserName, PhoneNumber, Password and two lists of id Strings. All members are plain accessors
 * that store and return values unchanged.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class ChildrenAccountDetailBean {

    private DataBean Data;
    private String Message;
    private int State;
    /**
     * Token is Object-typed, so callers must check its runtime type before casting it.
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

    public static class DataBean {

        private String Id;
        private String UserName;
        private String PhoneNumber;
        /**
         * Password is kept as a plain String; this class applies no masking or transformation to
         * it.
         */
        private String Password;
        /**
         * Both id lists are held by reference. getProductIds and getCompanyIds return the same
         * list object that was set, so edits to it change this record. Each list is null until its
         * setter is called.
         */
        private List<String> ProductIds;
        private List<String> CompanyIds;

        public List<String> getCompanyIds() {
            return CompanyIds;
        }

        public String getId() {
            return Id;
        }

        public String getPassword() {
            return Password;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public List<String> getProductIds() {
            return ProductIds;
        }

        public String getUserName() {
            return UserName;
        }

        public void setCompanyIds(List<String> CompanyIds) {
            this.CompanyIds = CompanyIds;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public void setPhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public void setProductIds(List<String> ProductIds) {
            this.ProductIds = ProductIds;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
