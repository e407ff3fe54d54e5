/*
 * GridLayoutManager whose vertical scrolling is switched off by default and can be turned on at
 * runtime with setScrollEnabled. Its constructors pass straight to GridLayoutManager.
 */
package com.account.sell.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class DisableScrollLayoutManager extends GridLayoutManager {
    //是否能滑动
    public boolean scrollEnabled = false;
    public boolean pendingScrollEnabled = false;


    public DisableScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public DisableScrollLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
    public DisableScrollLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling needs both the flag and a vertical orientation. Horizontal scrolling
        // is left to the parent class unchanged.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * Takes effect the next time RecyclerView asks canScrollVertically, e.g. on the next touch
     * scroll.
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
