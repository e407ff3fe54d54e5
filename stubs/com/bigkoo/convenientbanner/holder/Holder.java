/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo:convenientbanner), which the registry does not serve;
 * only the members that the app calls are here.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of a banner page and shows one item in it.
 */
public interface Holder<T> {

    View createView(Context context);

    /** Shows the item at position in the view made by createView just before. */
    void UpdateUI(Context context, int position, T data);
}
