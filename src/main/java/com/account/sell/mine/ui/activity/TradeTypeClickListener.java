/*
 * Handles a tap on a trade type tab: it scrolls the filter bar into view, marks the tab, and
 * stores the chosen index and trade type id on the activity. It then requests the current game's
 * attributes, and that response rebuilds the filters and reloads the product list from page one.
 */
package com.account.sell.mine.ui.activity;

import android.view.View;

import unnamed.MyShopPresenter;

public class TradeTypeClickListener implements View.OnClickListener {
    public final TradeTypeNavigatorAdapter adapter;
    public final int index;

    public TradeTypeClickListener(TradeTypeNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        MyShopActivity.getScrollerLayout(adapter.activity).scrollToChild(adapter.activity.selectLayout);
        MyShopActivity.getTypeIndicator(adapter.activity).onPageSelected(index);
        MyShopActivity.getTypeIndicator(adapter.activity).onPageScrolled(index, 0, 0);
        adapter.activity.selectedTradeIndex = index;
        // 更新 tradeTypeId
        Integer tradeId = adapter.bean.getData().get(index).getId();
        // The id must be set before the request below, because the attributes response builds the
        // product query from tradeTypeId.
        MyShopActivity.setTradeTypeId(adapter.activity, tradeId);
        // 重新加载属性和商品
        MyShopPresenter presenter = MyShopActivity.presenterForTradeType(adapter.activity);
        // gameCateId must already hold a number string, set by the category response or a category
        // click.
        presenter.loadAttributes(MyShopActivity.buildCategoryParamsFor(adapter.activity, Integer.valueOf(adapter.activity.gameCateId)));
    }
}
