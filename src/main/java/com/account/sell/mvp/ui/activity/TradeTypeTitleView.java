package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

/**
 * Title view for a trade type tab. It keeps a reference to the adapter that created it: the
 * listings' TradeTypeAdapter, my listings' TradeTypeNavigatorAdapter or the visitor's shop
 * TradeTypeTabAdapter. Its state is shown by its background and not an underline.
 */
public class TradeTypeTitleView extends NewColorTransitionPagerTitleView {
    public final TradeTypeAdapter adapter;

    public final TradeTypeNavigatorAdapter navigatorAdapter;

    public final TradeTypeTabAdapter tabAdapter;

    /**
     * After the superclass call, onSelected sets the pink background and onDeselected the light
     * grey one. Both fix the text size, at 12 for the chips of TradeTypeNavigatorAdapter and at 11
     * for the other tabs.
     */
    @Override
    public void onSelected(int mIndex, int mTotalCount) {
        super.onSelected(mIndex, mTotalCount);
        setTextSize(navigatorAdapter != null ? 12 : 11);
        this.setBackgroundResource(R.drawable.button_shape_pink);
    }


    @Override
    public void onDeselected(int mIndex, int mTotalCount) {
        super.onDeselected(mIndex, mTotalCount);
        setTextSize(navigatorAdapter != null ? 12 : 11);
        this.setBackgroundResource(R.drawable.button_shape_light_gray);
    }

    public TradeTypeTitleView(TradeTypeAdapter adapter,Context context) {
        super(context);
        this.adapter=adapter;
        this.navigatorAdapter = null;
        this.tabAdapter = null;
    }

    public TradeTypeTitleView(TradeTypeNavigatorAdapter adapter, Context context) {
        super(context);
        this.adapter = null;
        this.navigatorAdapter = adapter;
        this.tabAdapter = null;
    }

    public TradeTypeTitleView(TradeTypeTabAdapter tradeTypeTabAdapter, Context context) {
        super(context);
        this.adapter = null;
        this.navigatorAdapter = null;
        this.tabAdapter = tradeTypeTabAdapter;
    }

}
