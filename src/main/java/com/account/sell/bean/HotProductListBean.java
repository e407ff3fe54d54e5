/*
 * Holds one page of listings: totalPage for paging and the list of entries, each with its id,
 * title, picture, price and keywords. Only select has a setter; it starts false and lets a screen
 * mark entries.
 */
package com.account.sell.bean;

import java.util.List;

/**
 * One page of listings (products) with the number of pages.
 */
public class HotProductListBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalPage is 0 when nothing sets it.
         */
        public int totalPage;
        public List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One listing.
         */
        public static class ListBean {
            public int id;
            public String storeName;
            public String image;
            /**
             * price and keyword are kept as text, so any number or split into keywords is up to
             * the caller.
             */
            public String price;
            public String keyword;
            public boolean select;

            public int getId() {
                return id;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getKeyword() {
                return keyword;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
