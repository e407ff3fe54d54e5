package com.account.sell.mine.bean;

import com.account.sell.bean.CouponListBean;

import java.util.List;

/**
 * One page of the user's coupons with the number of pages.
 */
public class MyCouponsBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int totalPage;
        public List<CouponListBean.DataBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<CouponListBean.DataBean> getList() {
            return list;
        }
    }
}
