package com.account.sell.mvp.ui.activity;

import android.view.View;

/**
 * Tap on a trade type tab. It records the type and reloads attributes for the current game. The
 * filters other than the server stay in selectJson.
 */
public class TradeTypeClickListener implements View.OnClickListener {
    public final TradeTypeTabAdapter adapter;
    public final int position;

    public TradeTypeClickListener(TradeTypeTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        adapter.activity.scrollerLayout.t0(adapter.activity.selectLayout);
        adapter.activity.typeIndicator.c(position);
        adapter.activity.typeIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.selectedTypeIndex = position;
        adapter.activity.tradeTypeId = adapter.bean.getData().get(position).getId();
        // showGameAttributes then resets the server to its first option and reloads page 1.
        adapter.activity.presenter.getGameAttributes(adapter.activity.buildGameCategoryParams(adapter.activity.gameCateId));
    }
}
