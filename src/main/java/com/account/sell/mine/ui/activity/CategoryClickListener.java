/*
 * Switches the shop's product list to another game category when a category title is tapped,
 * writing straight into the activity's fields. It marks the tapped title, clears the server, sort
 * and price filters, and sets isFirstTradeLoad, so the trade type response selects the first trade
 * type and restarts the attribute and product reload chain.
 */
package com.account.sell.mine.ui.activity;

import android.view.View;

import com.account.sell.R;

public class CategoryClickListener implements View.OnClickListener {
    public final GameCategoryNavigatorAdapter adapter;
    public final int index;

    public CategoryClickListener(GameCategoryNavigatorAdapter adapter,
                                 int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The extra view that the activity added to the category strip is hidden on the first tap
        // and stays hidden.
        adapter.indicatorView.setVisibility(View.GONE);
        MyShopActivity.getServerIndicator(adapter.activity).onPageSelected(index);
        MyShopActivity.getServerIndicator(adapter.activity).onPageScrolled(index, 0, 0);
        adapter.activity.selectedCategoryIndex = index;
        // 切换游戏后重置筛选条件和样式
        adapter.activity.gameCateId = String.valueOf(adapter.bean.getData().get(index).getGameCateId());
        // Only the game_server key is dropped; attribute filters merged in from the more-filters
        // screen stay in filterJson.
        adapter.activity.filterJson.remove("game_server");
        adapter.activity.serverText.setText("全部区服");
        adapter.activity.serverText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // Nulling the popup stops the previous game's server options from opening; a new popup is
        // built when this game's attributes arrive.
        adapter.activity.serverPopup = null;
        adapter.activity.sortType = 0;
        adapter.activity.sortText.setText("综合排序");
        adapter.activity.minPrice = "";
        adapter.activity.maxPrice = "";
        adapter.activity.priceText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        adapter.activity.moreText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        adapter.activity.isFirstTradeLoad = true;
        // This call must come after isFirstTradeLoad is set, because its response reads that flag
        // to pick the first trade type.
        MyShopActivity.presenterForServer(adapter.activity).loadTradeTypes(String.valueOf(adapter.activity.gameCateId));
    }
}
