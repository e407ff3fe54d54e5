package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes of the screen and of its system bars, in pixels.
 */
public final class ScreenUtils {

    public ScreenUtils() {
        throw new AssertionError("No instances.");
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The height of the navigation bar, or 0 where the system declares none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
