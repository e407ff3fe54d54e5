/*
 * Trade type tab title that keeps its text size at 11 sp. On top of the parent's color change, it
 * switches to the pink background when selected and back to light gray when deselected.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

public class TradeTypeTitleView extends NewColorTransitionPagerTitleView {
    public final TradeTypeNavigatorAdapter adapter;

    public TradeTypeTitleView(TradeTypeNavigatorAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(11);
        setBackgroundResource(R.drawable.button_shape_pink);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(11);
        setBackgroundResource(R.drawable.button_shape_light_gray);
    }
}
