/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo:convenientbanner), which the registry does not serve;
 * only the members that the app calls are here.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * Hears taps on banner pages.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
