/*
 * Holds one page of account entries with totalPage for paging; each entry has a title, an update
 * time, a number kept as text, a type and an int settleStatus. The getters return the fields
 * unchanged.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of account entries (income and withdrawals) with the number of pages.
 */
public class BillDetailBean {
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
         * One entry; type is merchant_income or extract.
         */
        public static class ListBean {
            public String title;
            public String updateTime;
            public String number;
            public String type;
            /**
             * settleStatus is 0 when never set, since the field is a primitive; its other values
             * are not named here.
             */
            public int settleStatus;

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getNumber() {
                return number;
            }

            public String getType() {
                return type;
            }

            public int getSettleStatus() {
                return settleStatus;
            }
        }
    }
}
