package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of the accounts the user offered for recycling, with the number of pages.
 */
public class MyRecoveryListBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One account offered for recycling: its game, title, the offers made and the highest.
         */
        public static class ListBean {
            public int id;
            public String storeName;
            public String cateValues;
            public String image;
            public int offerCount;
            public String maxPrice;
            public String statusText;

            public int getId() {
                return id;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getCateValues() {
                return cateValues;
            }

            public String getImage() {
                return image;
            }

            public int getOfferCount() {
                return offerCount;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public String getStatusText() {
                return statusText;
            }
        }
    }
}
