/*
 * Supplies the trade-type tabs to the CommonNavigator: one coloured title for each entry of bean's
 * data, and a rounded red line under the selected one. Each title gets a TradeTabClickListener
 * with its index, which reaches back through activity, bean and tabView to change the search
 * screen.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.DensityUtils;

public class TradeTypeNavAdapter extends CommonNavigatorAdapter {

    public final SearchDetailActivity activity;
    public final GameTradeTypeBean bean;
    public final View tabView;

    public TradeTypeNavAdapter(SearchDetailActivity activity, GameTradeTypeBean libraryTypeBean, View tabView) {
        this.activity = activity;
        this.bean = libraryTypeBean;
        this.tabView = tabView;
    }

    //控制下方指示条
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Sizes are given in dp and converted for the activity's screen: a 2 dp line with a 10 dp
        // corner radius, raised 4 dp from the bottom, and wrap-content mode makes its width follow
        // the title.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setRoundRadius(DensityUtils.dp2px(activity, 10));
        indicator.setTop(DensityUtils.dp2px(activity, 4));
        indicator.setYOffset(DensityUtils.dp2px(activity, 4));
        indicator.setLineHeight(DensityUtils.dp2px(activity, 2));
        indicator.setColors(context.getColor(R.color.colorFF5050));//设置指示条颜色
        return indicator;
    }

    @Override
    public int getCount() {
        // Null data gives no tabs.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        NewColorTransitionPagerTitleView colorTransitionPagerTitleView = new NewColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));//未选中
        colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));//选中
        // index runs from 0 to getCount() - 1, so it always addresses an entry of the same list.
        colorTransitionPagerTitleView.setText(bean.getData().get(index).getTradeType());
        // The listener holds this adapter to reach the activity, the trade types and the overlay
        // view.
        colorTransitionPagerTitleView.setOnClickListener(new TradeTabClickListener(this, index));
        return colorTransitionPagerTitleView;
    }
}
