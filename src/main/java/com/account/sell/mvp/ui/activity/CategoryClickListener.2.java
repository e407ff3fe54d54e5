package com.account.sell.mvp.ui.activity;

import android.view.View;

import com.account.sell.R;

/**
 * Tap handler for one category tab.
 */
public class CategoryClickListener implements View.OnClickListener {

    public final CategoryNavigatorAdapter adapter;

    public final int position;

    public CategoryClickListener(CategoryNavigatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Hides the extra view added in onCategoryResult. The server, sort and price filters are
        // then reset the same way as on the first load.
        adapter.view.setVisibility(View.GONE);
        adapter.activity.categoryIndicator.onPageSelected(position);
        adapter.activity.categoryIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.selectedCategoryIndex = position;
        adapter.activity.gameCateId = String.valueOf(adapter.bean.getData().get(position).getGameCateId());
        adapter.activity.attributeFilter.remove("game_server");
        adapter.activity.serverLabel.setText("全部区服");
        adapter.activity.serverLabel.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        adapter.activity.serverPopup = null;
        adapter.activity.sortType = 0;
        adapter.activity.sortLabel.setText("综合排序");
        adapter.activity.minPrice = "";
        adapter.activity.maxPrice = "";
        adapter.activity.priceLabel.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        adapter.activity.moreLabel.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // Makes the next trade-type result select the first type again.
        adapter.activity.firstTradeLoad = true;
        // The attribute result rebuilds the server popup and reloads page 1.
        MyGoodsListActivity.presenterOf(adapter.activity).loadAttributes(String.valueOf(adapter.activity.gameCateId));
    }
}
