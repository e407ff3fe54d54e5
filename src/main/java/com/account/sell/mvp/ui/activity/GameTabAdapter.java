/*
 * Supplies the game tabs for the shop page's game navigator. It builds one title per entry in the
 * game list bean, gray normally and red when selected, plus a rounded red underline. Each title
 * gets its own GameTabClickListener holding this adapter and the tab index. That listener reaches
 * back through the public activity, bean and indicatorView fields to switch the page to the tapped
 * game.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.account.sell.R;
import com.account.sell.mine.bean.GameDistinctBean;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.DensityUtils;

public class GameTabAdapter extends CommonNavigatorAdapter {
    public final VisitorShopDetailActivity activity;
    public final GameDistinctBean bean;
    public final View indicatorView;

    public GameTabAdapter(VisitorShopDetailActivity activity, GameDistinctBean bean, View view) {
        this.activity = activity;
        this.bean = bean;
        this.indicatorView = view;
    }

    @Override
    public int getCount() {
        // A null data list gives zero tabs, so no title is requested from it.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        NewColorTransitionPagerTitleView colorPagerTitleView = new NewColorTransitionPagerTitleView(context);
        colorPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        colorPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        colorPagerTitleView.setText(bean.getData().get(index).getGameName());
        colorPagerTitleView.setOnClickListener(new GameTabClickListener(this, index));
        return colorPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {

        // This local shadows the indicatorView field; the field is the overlay view that
        // GameTabClickListener hides, and it is not touched here.
        LinePagerIndicator indicatorView = new LinePagerIndicator(context);
        // Wrap-content mode makes the line as wide as the tab's text rather than the whole tab; it
        // is 2dp thick, has 10dp rounded ends and is raised 4dp from the bottom.
        indicatorView.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicatorView.setRoundRadius(DensityUtils.dp2px(activity, 10));
        indicatorView.setTop(DensityUtils.dp2px(activity, 4));
        indicatorView.setYOffset(DensityUtils.dp2px(activity, 4));
        indicatorView.setLineHeight(DensityUtils.dp2px(activity, 2));
        int color = context.getColor(R.color.colorFF5050);
        indicatorView.setColors(color);

        return indicatorView;
    }
}
