/*
 * Holds one page of the seller's own listings with the total page count. Each listing keeps its
 * id, game values, trade type, picture, title, price, a browse count and whether it is shown.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of the seller's own listings, on sale or off the shelf, with the number of pages.
 */
public class ProductListBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Total number of pages, which the caller compares with the page it asked for to know
         * whether more remain.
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
         * One of the seller's listings.
         */
        public static class ListBean {
            /**
             * id is an int here, while MyGoodsDetailBean's cateId is a String.
             */
            public int id;
            public String cateValues;
            public String tradeType;
            public String image;
            public String storeName;
            /**
             * Price stays text, so sorting or adding needs parsing.
             */
            public String price;
            public int browse;
            /**
             * Whether the listing is shown; the name starts with "is", so its getter is called
             * isIsShow.
             */
            public boolean isShow;

            public int getId() {
                return id;
            }

            public String getCateValues() {
                return cateValues;
            }

            public String getTradeType() {
                return tradeType;
            }

            public String getImage() {
                return image;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getPrice() {
                return price;
            }

            public int getBrowse() {
                return browse;
            }

            public boolean isIsShow() {
                return isShow;
            }
        }
    }
}
