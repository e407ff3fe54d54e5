/*
 * Holds a result whose DataBean has two int counts, alongside a message, a state code and a token;
 * all members are plain fields with getters and setters and no logic.
 */
package com.account.sell.mine.bean;

public class CancelOrderCountBean {

    private DataBean Data;
    private Object Message;
    private int State;
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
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

    /**
     * Both counts are primitive ints, so they read 0 until set and nothing checks one against the
     * other.
     */
    public static class DataBean {

        private int CancelledCount;
        private int CanCancelCount;

        public int getCancelledCount() {
            return CancelledCount;
        }

        public void setCancelledCount(int CancelledCount) {
            this.CancelledCount = CancelledCount;
        }

        public int getCanCancelCount() {
            return CanCancelCount;
        }

        public void setCanCancelCount(int CanCancelCount) {
            this.CanCancelCount = CanCancelCount;
        }
    }
}
