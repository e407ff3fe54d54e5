package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets up a full screen page's window: the screen stays on while the page is shown.
 */
public final class ActivityConfigurator {

    public ActivityConfigurator() {
        throw new AssertionError("No instances.");
    }

    public static void configure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
