/*
 * Supplies the trade-type tab strip from a parsed trade-type bean, with one title per data entry
 * labelled with its trade type. Each title has a button_shape_light_gray background and 15 dp of
 * side padding, moves between the gray_B4BEC8 and colorFF5050 colours, and sends clicks to a
 * TradeTypeClickListener that holds its position. No indicator is supplied.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameTradeTypeBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import unnamed.DensityUtils;

public class TradeTypeNavigatorAdapter extends CommonNavigatorAdapter {
    public final GameTradeTypeBean bean;
    public final MyGoodsListActivity activity;

    public TradeTypeNavigatorAdapter(MyGoodsListActivity activity, GameTradeTypeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // A null data list gives an empty strip; getTitleView relies on positions staying below
        // this count.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        TradeTypeTitleView simplePagerTitleView = new TradeTypeTitleView(this, context);
        simplePagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        simplePagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        simplePagerTitleView.setBackgroundResource(R.drawable.button_shape_light_gray);
        simplePagerTitleView.setText(bean.getData().get(position).getTradeType());
        // Puts 15 dp of horizontal padding on each side and none vertically, spacing the label
        // inside its background shape.
        simplePagerTitleView.setPadding(DensityUtils.dp2px(activity, 15), 0, DensityUtils.dp2px(activity, 15), 0);
        simplePagerTitleView.setOnClickListener(new TradeTypeClickListener(this, position));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves this navigator without an indicator.
        return null;
    }
}
