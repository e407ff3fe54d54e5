/*
 * Stand-in for FilterTabView (com.telvalia.filtertab), which the registry does not serve; only the
 * members that the app calls are here.
 */
package com.telvalia.filtertab.listener;

/**
 * A popup of a FilterTabView that shows the item selected in it again.
 */
public interface OnAdapterRefreshListener<T> {
    void refreshSelection(T selectedItem);
}
