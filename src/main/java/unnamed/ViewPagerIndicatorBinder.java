/*
 * Keeps a MagicIndicator in step with a ViewPager by forwarding each page scroll, scroll state and
 * page selection event to the indicator unchanged.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerIndicatorBinder {


    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        // Each bind adds another listener and none is removed, so binding the same pair twice
        // forwards every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            };

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }


}
