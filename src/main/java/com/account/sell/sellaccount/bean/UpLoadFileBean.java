package com.account.sell.sellaccount.bean;

/**
 * The answer to a file upload: where the stored file can be fetched.
 */
public class UpLoadFileBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
