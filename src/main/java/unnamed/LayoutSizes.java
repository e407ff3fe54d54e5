/*
 * Static size constants: the two ViewGroup layout markers plus screen width and height.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Constants for layout sizes.
 */

public class LayoutSizes {

    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Read once when the class initializes, so later screen size changes are not reflected here.
     */
    public static final int DEFAULT_WIDTH = ScreenUtils.getScreenWidth();
    public static final int DEFAULT_HEIGHT = ScreenUtils.getScreenHeight();
}
