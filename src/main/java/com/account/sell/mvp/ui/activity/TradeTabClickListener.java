/*
 * Handles a tap on one trade-type tab: it hides the overlay view, highlights the tab, and records
 * the tab's index and trade type on the activity. It then resets every filter the same way
 * onTradeTypes does on first load and requests filter attributes, whose response leads to a fresh
 * product list.
 */
package com.account.sell.mvp.ui.activity;

import android.view.View;

import com.account.sell.R;

import java.util.Iterator;

public class TradeTabClickListener implements View.OnClickListener {

    public final int position;
    public final TradeTypeNavAdapter navAdapter;

    public TradeTabClickListener(TradeTypeNavAdapter activity, int position) {
        navAdapter = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        navAdapter.tabView.setVisibility(View.GONE);//再次隐藏
        navAdapter.activity.typeIndicator.onPageSelected(position);//设置当前标签
        navAdapter.activity.typeIndicator.onPageScrolled(position, 0, 0);//偏移0 高亮选中
        // The index is kept so the same tab is highlighted when the indicator is rebuilt.
        navAdapter.activity.selectedTabIndex = position;
        // position indexes the same list the adapter drew the tabs from.
        navAdapter.activity.tradeTypeId = navAdapter.bean.getData().get(position).getId();
        navAdapter.activity.selectJson.remove("game_server");
        navAdapter.activity.serverText.setText("服务器");
        navAdapter.activity.serverText.setTextColor(navAdapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        navAdapter.activity.serverPopup = null;
        navAdapter.activity.sortType = 0;
        navAdapter.activity.sortText.setText("综合排序");
        navAdapter.activity.minPrice = "";
        navAdapter.activity.maxPrice = "";
        navAdapter.activity.priceText.setTextColor(navAdapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // Clears every filter key, including game_server.
        Iterator<String> it = navAdapter.activity.selectJson.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            it.remove();
        }
        navAdapter.activity.moreText.setTextColor(navAdapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // The attributes response rebuilds the server popup and requests page 1.
        navAdapter.activity.getSearchPresenter().getChoiceAttributes(navAdapter.activity.buildFilterMap(navAdapter.activity.gameId));
    }
}
