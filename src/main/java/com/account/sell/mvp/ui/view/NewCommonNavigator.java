package com.account.sell.mvp.ui.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The navigator of the trade-type chips; it lays out and selects its titles as CommonNavigator does.
 */
public class NewCommonNavigator extends CommonNavigator {

    public NewCommonNavigator(Context context) {
        super(context);
    }
}
