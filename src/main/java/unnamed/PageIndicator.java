package unnamed;

import com.google.zxing.view.indicator.ArmsPositionBean;

import java.util.ArrayList;

/**
 * An indicator that follows the pager's scrolling across the tabs whose bounds it is given.
 */
public interface PageIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void setPositionData(ArrayList<ArmsPositionBean> positionList);
}
