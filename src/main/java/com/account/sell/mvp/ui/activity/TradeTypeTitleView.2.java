package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

/**
 * Trade-type chip. Text stays at size 12 in both states; only the background swaps, pink when
 * selected and light gray otherwise.
 */
public class TradeTypeTitleView extends NewColorTransitionPagerTitleView {

    public TradeTypeTitleView(TradeTypeNavigatorAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    public final TradeTypeNavigatorAdapter adapter;

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        this.setTextSize(12);
        this.setBackgroundResource(R.drawable.button_shape_pink);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        this.setTextSize(12);
        this.setBackgroundResource(R.drawable.button_shape_light_gray);
    }
}
