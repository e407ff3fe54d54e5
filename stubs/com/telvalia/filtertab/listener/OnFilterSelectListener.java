/*
 * Stand-in for FilterTabView (com.telvalia.filtertab), which the registry does not serve; only the
 * members that the app calls are here.
 */
package com.telvalia.filtertab.listener;

import com.telvalia.filtertab.bean.FilterResultBean;

/**
 * Hears the choice made in a filter popup.
 */
public interface OnFilterSelectListener {
    void onFilterSelect(FilterResultBean resultBean);
}
