/*
 * Stand-in for TransformersLayout (com.zaaach:transformerslayout), which the registry does not serve;
 * only the members that the app calls are here.
 */
package com.zaaach.transformerslayout.listener;

/**
 * Hears taps on the cells of a TransformersLayout.
 */
public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
