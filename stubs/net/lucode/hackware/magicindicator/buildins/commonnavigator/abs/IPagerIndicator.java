/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve;
 * only the members that the app calls are here.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark drawn under the selected title of a CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Gives the bounds of every title, in the order of the titles. */
    void onPositionDataProvide(List<PositionData> dataList);
}
