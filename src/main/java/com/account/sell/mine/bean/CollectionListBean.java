package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of listings the user keeps as favourites or looked at, with the number of pages.
 */
public class CollectionListBean {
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
         * A listing: its id, title, price, picture and keywords (comma separated).
         */
        public static class ListBean {
            public int productId;
            public String storeName;
            public String price;
            public String image;
            public String keyword;

            public int getProductId() {
                return productId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }

            public String getKeyword() {
                return keyword;
            }
        }
    }
}
