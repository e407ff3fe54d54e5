/*
 * Tab title that enlarges its text to 18 when selected and returns to 16 when deselected, on top
 * of the parent's color transition. Both states reset horizontal padding to 16dp, converted to
 * pixels with displayContext, so only the text size changes the title's width.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;

import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

import unnamed.DensityUtils;

public class TabTitleView extends NewColorTransitionPagerTitleView {

    public final CouponTabAdapter adapter;
    public final Context displayContext;

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(18.0f);
        int paddingPixels = DensityUtils.dp2px(displayContext, 16.0d);
        setPadding(paddingPixels, 0, paddingPixels, 0);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(16.0f);
        int paddingPixels = DensityUtils.dp2px(displayContext, 16.0d);
        setPadding(paddingPixels, 0, paddingPixels, 0);
    }

    public TabTitleView(CouponTabAdapter adapter, Context context, Context displayContext) {
        super(context);
        this.adapter = adapter;
        this.displayContext = displayContext;
    }

}
