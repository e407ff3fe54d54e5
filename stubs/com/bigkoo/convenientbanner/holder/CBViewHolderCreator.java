/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo:convenientbanner), which the registry does not serve;
 * only the members that the app calls are here.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Gives the holder for each banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
