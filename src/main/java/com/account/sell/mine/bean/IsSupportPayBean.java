/*
 * Holds one response envelope whose Data is a single DataBean with a BankType, an ID, a
 * PublicAccount string and an int IsOrNotSupport flag. Every accessor stores or returns its field
 * unchanged.
 */
package com.account.sell.mine.bean;

public class IsSupportPayBean {

    /**
     * Null until setData runs, so check it before reading the nested values.
     */
    private DataBean Data;
    private Object Message;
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

    public static class DataBean {

        private int BankType;
        private String ID;
        private String PublicAccount;
        /**
         * An int rather than a boolean, so callers compare it with numeric codes; it defaults to 0
         * when never set.
         */
        private int IsOrNotSupport;

        public int getBankType() {
            return BankType;
        }

        public String getID() {
            return ID;
        }

        public int getIsOrNotSupport() {
            return IsOrNotSupport;
        }

        public String getPublicAccount() {
            return PublicAccount;
        }

        public void setBankType(int BankType) {
            this.BankType = BankType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsOrNotSupport(int IsOrNotSupport) {
            this.IsOrNotSupport = IsOrNotSupport;
        }

        public void setPublicAccount(String PublicAccount) {
            this.PublicAccount = PublicAccount;
        }
    }
}
