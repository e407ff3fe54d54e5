package com.account.sell.bean;

/**
 * The launch splash setting; start_refresh "0" turns the splash off.
 */
public class GetSplashImgBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String start_refresh;

        public String getStart_refresh() {
            return start_refresh;
        }
    }
}
