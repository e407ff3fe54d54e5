package com.account.sell.mvp.ui.activity;

import android.view.View;

/**
 * Trade type tab click. It stores the new tab index and id, then requests parameters for the
 * current category. The category and its filters are left unchanged.
 */
public class TradeTypeClickListener implements View.OnClickListener {
    public final TradeTypeAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        // 切换tab选择的时候，收起的筛选
        adapter.activity.scrollerLayout.t0(adapter.activity.selectLayout);
        // 切换游戏特征tab选择的时候
        adapter.activity.tradeTypeIndicator.c(position);
        adapter.activity.tradeTypeIndicator.b(position, 0, 0);
        adapter.activity.tradeTypeTabIndex = position;
        // The id is read from the same bean that built the tabs, so position is within the list.
        adapter.activity.tradeTypeId = adapter.tradeTypeBean.getData().get(position).getId();
        BuyGameActivity.presenterOf(adapter.activity).submitMap(adapter.activity.buildCategoryParams(adapter.activity.categoryId));
    }
    public TradeTypeClickListener(TradeTypeAdapter adapter, int index) {
        super();
        this.adapter=adapter;
        this.position=index;
    }
}
