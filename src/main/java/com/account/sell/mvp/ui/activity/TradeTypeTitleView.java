package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

/**
 * Title view for a trade type tab. It keeps a reference to the adapter that created it.
 */
public class TradeTypeTitleView extends NewColorTransitionPagerTitleView {
    public final TradeTypeAdapter adapter;

    /**
     * After the superclass call, a sets the pink background and b sets the light grey one. Both
     * fix the text size at 11.
     */
    @Override
    public void a(int mIndex, int mTotalCount) {
        super.a(mIndex, mTotalCount);
        setTextSize(11);
        this.setBackgroundResource(R.drawable.button_shape_pink);
    }


    @Override
    public void b(int mIndex, int mTotalCount) {
        super.b(mIndex, mTotalCount);
        setTextSize(11);
        this.setBackgroundResource(R.drawable.button_shape_light_gray);
    }

    public TradeTypeTitleView(TradeTypeAdapter adapter,Context context) {
        super(context);
        this.adapter=adapter;
    }

}
