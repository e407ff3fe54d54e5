package com.account.sell.mvp.ui.activity;

import android.view.View;

/**
 * Tap handler for one trade-type chip.
 */
public class TradeTypeClickListener implements View.OnClickListener {
    public final TradeTypeNavigatorAdapter adapter;

    public final int position;


    public TradeTypeClickListener(TradeTypeNavigatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.tradeTypeIndicator.onPageSelected(position);
        adapter.activity.tradeTypeIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.selectedTradeIndex = position;
        // Stores the tapped type's id, then requests trade types for the current category.
        // gameCateId must be numeric for that request.
        adapter.activity.selectedTradeTypeId = adapter.bean.getData().get(position).getId();

        MyGoodsListActivity.presenterOf(adapter.activity).loadTradeTypes(adapter.activity.buildSearchParams(Integer.valueOf(adapter.activity.gameCateId)));
    }
}
