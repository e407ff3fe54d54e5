/*
 * Stand-in for TransformersLayout (com.zaaach:transformerslayout), which the registry does not serve;
 * only the members that the app calls are here.
 */
package com.zaaach.transformerslayout.holder;

import android.view.View;

/**
 * Gives the cell layout of a TransformersLayout and a holder for each inflated cell.
 */
public interface TransformersHolderCreator<T> {

    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
