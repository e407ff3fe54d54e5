/*
 * Supplies the coupon screen's tab strip. For each entry of the tab list it builds a colored title
 * view labelled from a SelectContentBean. It also attaches a TabClickListener holding that tab's
 * index, which reaches back into the stored MyCouponsActivity to switch the coupon type and
 * reload.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.SelectContentBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;


public class CouponTabAdapter extends CommonNavigatorAdapter {

    public final List tabs;
    public final MyCouponsActivity couponsActivity;

    public CouponTabAdapter(MyCouponsActivity activity, List tabs) {
        this.couponsActivity = activity;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null tab list yields zero tabs rather than failing.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabTitleView simplePagerTitleView = new TabTitleView(this, context, context);
        simplePagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        simplePagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        simplePagerTitleView.setText(((SelectContentBean) tabs.get(index)).getLabel());
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null draws no indicator under the titles, so selection shows only through
        // title color and size.
        return null;
    }
}
