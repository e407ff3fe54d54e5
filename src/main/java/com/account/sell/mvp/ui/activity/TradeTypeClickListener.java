package com.account.sell.mvp.ui.activity;

import android.view.View;

/**
 * Trade type tab click. The listings' tabs (TradeTypeAdapter) store the new tab index and id, then
 * request parameters for the current category; the category and its filters are left unchanged.
 * The chips of my listings (TradeTypeNavigatorAdapter) and the tabs of a visitor's shop
 * (TradeTypeTabAdapter) are handled by the onClick overloads below.
 */
public class TradeTypeClickListener implements View.OnClickListener {
    public final TradeTypeAdapter adapter;
    public final TradeTypeNavigatorAdapter navigatorAdapter;
    public final TradeTypeTabAdapter tabAdapter;
    public final int position;

    @Override
    public void onClick(View view) {
        if (navigatorAdapter != null) {
            onClick(navigatorAdapter);
            return;
        }
        if (tabAdapter != null) {
            onClick(tabAdapter);
            return;
        }
        // 切换tab选择的时候，收起的筛选
        adapter.activity.scrollerLayout.scrollToChild(adapter.activity.selectLayout);
        // 切换游戏特征tab选择的时候
        adapter.activity.tradeTypeIndicator.onPageSelected(position);
        adapter.activity.tradeTypeIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.tradeTypeTabIndex = position;
        // The id is read from the same bean that built the tabs, so position is within the list.
        adapter.activity.tradeTypeId = adapter.tradeTypeBean.getData().get(position).getId();
        BuyGameActivity.presenterOf(adapter.activity).submitMap(adapter.activity.buildCategoryParams(adapter.activity.categoryId));
    }
    public TradeTypeClickListener(TradeTypeAdapter adapter, int index) {
        super();
        this.adapter=adapter;
        this.navigatorAdapter = null;
        this.tabAdapter = null;
        this.position=index;
    }

    /**
     * Tap handler for one trade-type chip of my listings.
     */
    public TradeTypeClickListener(TradeTypeNavigatorAdapter adapter, int position) {
        this.adapter = null;
        this.navigatorAdapter = adapter;
        this.tabAdapter = null;
        this.position = position;
    }

    /**
     * Tap on a trade type tab of a visitor's shop. It records the type and reloads attributes for
     * the current game. The filters other than the server stay in selectJson.
     */
    public TradeTypeClickListener(TradeTypeTabAdapter adapter, int position) {
        this.adapter = null;
        this.navigatorAdapter = null;
        this.tabAdapter = adapter;
        this.position = position;

    }

    public void onClick(TradeTypeNavigatorAdapter adapter) {
        adapter.activity.tradeTypeIndicator.onPageSelected(position);
        adapter.activity.tradeTypeIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.selectedTradeIndex = position;
        // Stores the tapped type's id, then requests trade types for the current category.
        // gameCateId must be numeric for that request.
        adapter.activity.selectedTradeTypeId = adapter.bean.getData().get(position).getId();

        MyGoodsListActivity.presenterOf(adapter.activity).loadTradeTypes(adapter.activity.buildSearchParams(Integer.valueOf(adapter.activity.gameCateId)));
    }

    public void onClick(TradeTypeTabAdapter adapter) {
        adapter.activity.scrollerLayout.scrollToChild(adapter.activity.selectLayout);
        adapter.activity.typeIndicator.onPageSelected(position);
        adapter.activity.typeIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.selectedTypeIndex = position;
        adapter.activity.tradeTypeId = adapter.bean.getData().get(position).getId();
        // showGameAttributes then resets the server to its first option and reloads page 1.
        adapter.activity.presenter.getGameAttributes(adapter.activity.buildGameCategoryParams(adapter.activity.gameCateId));
    }
}
