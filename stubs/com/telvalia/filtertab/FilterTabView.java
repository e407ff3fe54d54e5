/*
 * Stand-in for FilterTabView (com.telvalia.filtertab), which the registry does not serve; only the
 * members that the app calls are here.
 */
package com.telvalia.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvalia.filtertab.listener.OnAdapterRefreshListener;

/**
 * A row of filter tabs; it keeps the popup that is asked to show its selection again.
 */
public class FilterTabView extends LinearLayout {
    private OnAdapterRefreshListener onAdapterRefreshListener;

    public FilterTabView(Context context) {
        super(context);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAdapterRefreshListener(OnAdapterRefreshListener onAdapterRefreshListener) {
        this.onAdapterRefreshListener = onAdapterRefreshListener;
    }
}
