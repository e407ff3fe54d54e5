package com.account.sell.mine.bean;

/**
 * The answer to a picture upload: the stored picture's id and its URL relative to the server.
 */
public class UpLoadImageBean {
    public String Message;
    public int State;
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        public String Id;
        public String Url;

        public String getId() {
            return Id;
        }

        public String getUrl() {
            return Url;
        }
    }
}
