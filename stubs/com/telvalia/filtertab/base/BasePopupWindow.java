/*
 * Stand-in for FilterTabView (com.telvalia.filtertab), which the registry does not serve; only the
 * members that the app calls are here.
 */
package com.telvalia.filtertab.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telvalia.filtertab.listener.OnFilterSelectListener;

import java.util.List;

/**
 * A full-width popup that shows a list of filter items; subclasses make its view and wire its taps.
 */
public abstract class BasePopupWindow extends PopupWindow {
    private final Context context;
    private List data;
    private final int filterType;
    private final int position;
    private final OnFilterSelectListener onFilterSelectListener;

    public BasePopupWindow(Context context, List data, int filterType, int position, OnFilterSelectListener onFilterSelectListener) {
        super(context);
        this.context = context;
        this.data = data;
        this.filterType = filterType;
        this.position = position;
        this.onFilterSelectListener = onFilterSelectListener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(initView());
        initListener();
    }

    /** Makes the content view. */
    public abstract View initView();

    /** Sets the listeners of the content view. */
    public abstract void initListener();

    /** Shows the data again after it changed. */
    public abstract void refreshData();

    public Context getContext() {
        return context;
    }

    public List getData() {
        return data;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getPosition() {
        return position;
    }

    public OnFilterSelectListener getOnFilterSelectListener() {
        return onFilterSelectListener;
    }
}
