/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve;
 * only the members that the app calls are here.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it hears the page events the indicator is given.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into an indicator. */
    void onAttachToMagicIndicator();
}
