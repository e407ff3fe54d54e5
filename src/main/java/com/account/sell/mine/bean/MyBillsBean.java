package com.account.sell.mine.bean;

import java.util.List;

/**
 * A page of my lading orders: the page count and the orders of the page.
 */
public class MyBillsBean {
    public int PageCount;
    public List<BillOrderListBean.DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public List<BillOrderListBean.DataBean> getData() {
        return Data;
    }
}
