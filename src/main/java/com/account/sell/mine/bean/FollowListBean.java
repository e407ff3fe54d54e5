package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of the shops the user follows, with the number of pages.
 */
public class FollowListBean {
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
         * A followed shop: its name, logo, description and how many listings it has on sale.
         */
        public static class ListBean {
            public int merchantId;
            public String merchantName;
            public String logo;
            public String description;
            public int productCount;

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getLogo() {
                return logo;
            }

            public String getDescription() {
                return description;
            }

            public int getProductCount() {
                return productCount;
            }
        }
    }
}
