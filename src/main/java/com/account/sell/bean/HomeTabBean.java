package com.account.sell.bean;

/**
 * A home tab entry: its name and the picture shown above it.
 */
public class HomeTabBean {

    public static class DataBean {
        public String name;
        public String img_url;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
