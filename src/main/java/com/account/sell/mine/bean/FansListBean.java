package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of the users who follow or visited the user's shop, with the number of pages.
 */
public class FansListBean {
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
         * A fan or visitor: their name, avatar and shop, when they came, and whether the user
         * follows their shop back.
         */
        public static class ListBean {
            public int userMerchantId;
            public String nickname;
            public String avatar;
            public String createTime;
            public boolean isCollect;

            public int getUserMerchantId() {
                return userMerchantId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isCollect() {
                return isCollect;
            }
        }
    }
}
