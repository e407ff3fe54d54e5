/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve;
 * only the members that the app calls are here.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a CommonNavigator.
 */
public interface IPagerTitleView {

    /** This title became the selected one. */
    void onSelected(int index, int totalCount);

    /** This title stopped being the selected one. */
    void onDeselected(int index, int totalCount);

    /** The selection is moving away from this title; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The selection is moving onto this title; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
