/*
 * Supplies the trade type tabs: one pill-shaped title per trade type in the bean, with a light
 * gray background, 15dp side padding, gray text normally and red when selected, and a
 * TradeTypeClickListener bound to its index.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import unnamed.DensityUtils;

public class TradeTypeTabAdapter extends CommonNavigatorAdapter {
    public final VisitorShopDetailActivity activity;
    public final GameTradeTypeBean bean;

    public TradeTypeTabAdapter(VisitorShopDetailActivity activity, GameTradeTypeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // Zero tabs when the bean carries no data list.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TradeTypeTitleView colorPagerTitleView = new TradeTypeTitleView(this, context);
        colorPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        colorPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        colorPagerTitleView.setBackgroundResource(R.drawable.button_shape_light_gray);
        colorPagerTitleView.setText(bean.getData().get(index).getTradeType());
        colorPagerTitleView.setPadding(DensityUtils.dp2px(activity, 15), 0, DensityUtils.dp2px(activity, 15), 0);
        colorPagerTitleView.setOnClickListener(new TradeTypeClickListener(this, index));
        return colorPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null draws no indicator under these tabs; the title colors alone show which
        // one is selected.
        return null;
    }
}
