/*
 * Supplies BuyGameActivity's trade-type tab bar: one TradeTypeTitleView for each entry of the
 * GameTradeTypeBean. Each title is labelled with getTradeType, padded 15 dp on each side and given
 * a TradeTypeClickListener for its index.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import unnamed.DensityUtils;

public class TradeTypeAdapter extends CommonNavigatorAdapter {
    public final BuyGameActivity activity;
    public final GameTradeTypeBean tradeTypeBean;
    public TradeTypeAdapter(BuyGameActivity activity,GameTradeTypeBean tradeTypeBean) {
        super();
        this.activity=activity;
        this.tradeTypeBean=tradeTypeBean;
    }

    @Override
    public int getCount() {
        // A null data list gives zero tabs.
        return tradeTypeBean.getData() == null ? 0 : tradeTypeBean.getData().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TradeTypeTitleView titleView = new TradeTypeTitleView(this,context);
        titleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        titleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        // The light grey background is the unselected look; the title view swaps backgrounds as
        // selection changes.
        titleView.setBackgroundResource(R.drawable.button_shape_light_gray);
        titleView.setText(tradeTypeBean.getData().get(index).getTradeType());
        titleView.setPadding(DensityUtils.dp2px(activity,15),0,DensityUtils.dp2px(activity,15),0);
        titleView.setOnClickListener(new TradeTypeClickListener(this,index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No line indicator is drawn; selection shows only through each title's background.
        return null;
    }
}
