/*
 * Handles a tap on one game tab. It moves the selection to that tab, switches the activity to the
 * tab's game category, resets every filter to its default and then asks the presenter for that
 * game's trade types.
 */
package com.account.sell.mvp.ui.activity;

import android.view.View;

import com.account.sell.R;

import java.util.Iterator;

public class GameTabClickListener implements View.OnClickListener {
    public final GameTabAdapter adapter;
    public final int position;

    public GameTabClickListener(GameTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        // Hides the overlay view that showGameList added on top of the game tabs.
        adapter.indicatorView.setVisibility(View.GONE);
        adapter.activity.serverIndicator.onPageSelected(position);
        adapter.activity.serverIndicator.onPageScrolled(position, 0, 0);
        adapter.activity.selectedGameIndex = position;
        adapter.activity.gameCateId = adapter.bean.getData().get(position).getGameCateId();
        // The server popup is dropped because its options belong to the previous game; it is
        // rebuilt only if the new game's attributes include a game_server entry.
        adapter.activity.selectJson.remove("game_server");
        adapter.activity.serverText.setText("服务器");
        adapter.activity.serverText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        adapter.activity.serverPopup = null;
        adapter.activity.sortType = 0;
        adapter.activity.sortText.setText("综合排序");
        adapter.activity.minPrice = "";
        adapter.activity.maxPrice = "";
        adapter.activity.priceText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // Every remaining filter key is removed through the iterator, so the more-filter
        // selections are dropped along with the server.
        Iterator<String> iter = adapter.activity.selectJson.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            iter.remove();
        }
        adapter.activity.moreText.setTextColor(adapter.activity.getResources().getColor(R.color.gray_B4BEC8));
        // Set before the request so showTradeTypes selects the first trade type and goes on to
        // fetch attributes and then page 1 of products.
        adapter.activity.needTypeReload = true;
        adapter.activity.presenter.getTradeTypes(String.valueOf(adapter.activity.gameCateId));
    }
}
