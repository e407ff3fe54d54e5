/*
 * Carries a list of coupons, each with its amount, the minimum price it needs, its time window,
 * its state text and two flags. The getters return whatever was put in the fields, so getData
 * gives null when no list was set.
 */
package com.account.sell.bean;

import java.util.List;

/**
 * A list of coupons.
 */
public class CouponListBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon. isUse: the user already holds it; validStr: "usable" when it can be used now.
     */
    public static class DataBean {
        public int id;
        public String name;
        public String money;
        public String minPrice;
        public String useStartTime;
        public String useEndTime;
        public String validStr;
        public boolean isUse;
        /**
         * select starts false and is the one field of a coupon with a setter, so a screen can mark
         * the coupon the user picked without touching the other fields.
         */
        public boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public String getValidStr() {
            return validStr;
        }

        public boolean isIsUse() {
            return isUse;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
