package com.account.sell.mine.bean;

/**
 * An upload token for the file store, with the key prefix (savePath) that uploads go under.
 */
public class QiNiuTokenBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String upToken;
        public String savePath;

        public String getUpToken() {
            return upToken;
        }

        public String getSavePath() {
            return savePath;
        }
    }
}
