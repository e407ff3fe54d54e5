/*
 * Handles taps on category tabs, and which activity it updates depends on the constructor that
 * built it. Built with a CategoryAdapter, it rewrites BuyGameActivity's category and filter fields
 * and calls presenter.loadInfo for the new category. Built with a CategoryNavigatorAdapter, it
 * writes MyGoodsListActivity's fields the same way and calls loadAttributes. Each constructor
 * leaves exactly one of the two adapter fields non-null, and onClick(View) dispatches on that.
 */
package com.account.sell.mvp.ui.activity;

import android.view.View;

import com.account.sell.R;

import java.util.Iterator;
import java.util.Set;

/**
 * Category tab click. It switches the category, clears the server, sort, price and attribute
 * filters along with their labels, and reloads that category's data. The category tabs of my
 * listings (CategoryNavigatorAdapter) are handled by the onClick overload below.
 */
public class CategoryClickListener implements View.OnClickListener{
    /**
     * Exactly one of adapter and navigatorAdapter is set, depending on the constructor.
     */
    public final CategoryAdapter adapter;
    public final CategoryNavigatorAdapter navigatorAdapter;
    public final int position;

    @Override
    public void onClick(View view) {
        // A non-null navigatorAdapter means this listener belongs to my listings, so its handler
        // is used instead.
        if (navigatorAdapter != null) {
            onClick(navigatorAdapter);
            return;
        }
        adapter.indicatorView.setVisibility(View.GONE);
        adapter.activity.categoryIndicator.onPageSelected(position);
        adapter.activity.categoryIndicator.onPageScrolled(position, 0, 0);
        // Stored so that a later rebuild of the navigator reselects this tab.
        adapter.activity.categoryTabIndex = position;
        // 切换tab游戏的时候
        adapter.activity.categoryId = adapter.categoryBean.getData().get(position).getId();
        // 切换tab游戏的时候，切换游戏属性列表
        //服务器
        adapter.activity.filterJson.remove("game_server");
        adapter.activity.serverText.setText("服务器");
        adapter.activity.serverText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // With no popup, the server button does nothing until onAttributeLoaded rebuilds it for
        // the new category.
        adapter.activity.serverPopup = null;
        //排序
        adapter.activity.sortType = 0;
        adapter.activity.sortText.setText("综合排序");
        //价格
        adapter.activity.minPrice = "";
        adapter.activity.maxPrice = "";
        adapter.activity.priceText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));

        //属性
        Set<String> keys=adapter.activity.filterJson.keySet();
        // Removes every remaining key, so filterJson ends up empty.
        for(Iterator it = keys.iterator(); it.hasNext();){
            String key = (String)it.next();
            it.remove();
        }
        adapter.activity.moreText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));

        // Makes onTradeTypeLoaded pick the new category's first trade type and request its
        // parameters.
        adapter.activity.firstTradeTypeLoad = true;
        // The reset state above must be in place before this request, because the callbacks it
        // leads to read those fields.
        BuyGameActivity.presenterOf(adapter.activity).loadInfo(String.valueOf(adapter.activity.categoryId));
    }

    public CategoryClickListener(CategoryAdapter adapter, int index) {
        super();
        this.adapter=adapter;
        this.navigatorAdapter = null;
        this.position=index;
    }

    /**
     * Tap handler for one category tab of my listings.
     */
    public CategoryClickListener(CategoryNavigatorAdapter adapter, int position) {
        this.adapter = null;
        this.navigatorAdapter = adapter;
        this.position = position;
    }

    public void onClick(CategoryNavigatorAdapter adapter) {
        adapter.view.setVisibility(View.GONE);
        adapter.activity.categoryIndicator.onPageSelected(position);
        adapter.activity.categoryIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.selectedCategoryIndex = position;
        // The id is stored as a string; the same string is passed to loadAttributes below.
        adapter.activity.gameCateId = String.valueOf(adapter.bean.getData().get(position).getGameCateId());
        adapter.activity.attributeFilter.remove("game_server");
        adapter.activity.serverLabel.setText("全部区服");
        adapter.activity.serverLabel.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // The same reset as the listings tab, applied to MyGoodsListActivity's labels, where the
        // server label reads "全部区服".
        adapter.activity.serverPopup = null;
        adapter.activity.sortType = 0;
        adapter.activity.sortLabel.setText("综合排序");
        adapter.activity.minPrice = "";
        adapter.activity.maxPrice = "";
        adapter.activity.priceLabel.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        adapter.activity.attributeFilter.keySet().clear();
        adapter.activity.moreLabel.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // Makes the next trade-type load in MyGoodsListActivity start again from its first type.
        adapter.activity.firstTradeLoad = true;
        MyGoodsListActivity.presenterOf(adapter.activity).loadAttributes(String.valueOf(adapter.activity.gameCateId));
    }
}
