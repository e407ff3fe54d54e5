/*
 * Handles a click on one coupon tab: it marks that index selected in the activity's indicator and
 * resets the activity's paging to page 1 with totalPage 1. It then sets couponType from the tab's
 * value and asks the presenter for the first page, whose reply handleResult uses to replace the
 * list.
 */
package com.account.sell.mine.ui.activity;

import android.view.View;

import com.account.sell.sellaccount.bean.SelectContentBean;

import unnamed.MyCouponsPresenter;

public class TabClickListener implements View.OnClickListener {

    public final CouponTabAdapter adapter;
    public final int index;

    public TabClickListener(CouponTabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        MyCouponsActivity.getIndicator(adapter.couponsActivity).onPageSelected(index);
        MyCouponsActivity.getIndicator(adapter.couponsActivity).onPageScrolled(index, 0, 0);
        adapter.couponsActivity.page = 1;
        adapter.couponsActivity.totalPage = 1;
        adapter.couponsActivity.couponType = ((SelectContentBean) adapter.tabs.get(index)).getValue();
        ((MyCouponsPresenter) MyCouponsActivity.getPresenterForTabs(adapter.couponsActivity)).requestCoupons(MyCouponsActivity.buildParamsFor(adapter.couponsActivity, adapter.couponsActivity.page, adapter.couponsActivity.pageSize, adapter.couponsActivity.couponType));
    }
}
