/*
 * Feeds the trade type tab strip: one pill-shaped title per trade type and no indicator line. The
 * title views show the selection themselves by swapping their background. Each title carries a
 * TradeTypeClickListener with this adapter and its index, so a click can read the trade type id
 * from bean.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import unnamed.DensityUtils;

public class TradeTypeNavigatorAdapter extends CommonNavigatorAdapter {
    public final MyShopActivity activity;
    public final GameTradeTypeBean bean;

    public TradeTypeNavigatorAdapter(MyShopActivity activity,
                                     GameTradeTypeBean gameTradeTypeBean) {
        this.activity = activity;
        this.bean = gameTradeTypeBean;
    }

    @Override
    public int getCount() {
        // A response without a data list gives no tabs.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A null indicator leaves the strip without a line, so TradeTypeTitleView alone shows
        // which tab is selected.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TradeTypeTitleView colorTransitionPagerTitleView = new TradeTypeTitleView(this, context);
        colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        // The light gray shape is the unselected look, the same one onDeselected restores.
        colorTransitionPagerTitleView.setBackgroundResource(R.drawable.button_shape_light_gray);
        colorTransitionPagerTitleView.setText(bean.getData().get(index).getTradeType());
        // 15 dp of padding on the left and right gives each pill room around its text, with 0 at
        // top and bottom.
        colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(activity, 15), 0, DensityUtils.dp2px(activity, 15), 0);
        colorTransitionPagerTitleView.setOnClickListener(new TradeTypeClickListener(this, index));
        return colorTransitionPagerTitleView;
    }
}
