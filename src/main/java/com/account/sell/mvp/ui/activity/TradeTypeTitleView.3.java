package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

/**
 * Trade type tab whose state is shown by its background and not an underline.
 */
public class TradeTypeTitleView extends NewColorTransitionPagerTitleView {
    public final TradeTypeTabAdapter adapter;

    public TradeTypeTitleView(TradeTypeTabAdapter tradeTypeTabAdapter, Context context) {
        super(context);
        this.adapter = tradeTypeTabAdapter;
    }

    /**
     * a uses the pink background and b the light grey one; both keep the text size at 11.
     */
    @Override
    public void a(int index, int totalCount) {
        super.a(index, totalCount);
        setTextSize(11);
        setBackgroundResource(R.drawable.button_shape_pink);
    }

    @Override
    public void b(int index, int totalCount) {
        super.b(index, totalCount);
        setTextSize(11);
        setBackgroundResource(R.drawable.button_shape_light_gray);
    }
}
