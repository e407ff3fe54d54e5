package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels on this screen.
 */
public final class DensityUtils {

    public DensityUtils() {
        throw new AssertionError("No instances.");
    }

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
