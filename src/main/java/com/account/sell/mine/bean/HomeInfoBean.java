/*
 * Holds the home page content as three lists: banners, scrolling notices and menu entries. Each
 * item keeps a URL; banners and menus also keep a name and a picture, and notices keep a line of
 * text. The types only hold values and compute nothing.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * The home page content: banners, the scrolling notices and the menu entries.
 */
public class HomeInfoBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each getter returns the field itself, so a list the answer left out comes back as null and
     * callers must check it before looping.
     */
    public static class DataBean {
        public List<BannerBean> banner;
        public List<RollBean> roll;
        public List<MenusBean> menus;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<RollBean> getRoll() {
            return roll;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public static class BannerBean {
            public String name;
            public String pic;
            public String url;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A notice keeps only its text and a URL, with no picture.
         */
        public static class RollBean {
            public String info;
            public String url;

            public String getInfo() {
                return info;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Same fields as a banner but a separate type, so the two can change apart.
         */
        public static class MenusBean {
            public String name;
            public String pic;
            public String url;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
