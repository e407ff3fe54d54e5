package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Makes the status bar's icons dark, for screens with a light page under a transparent bar.
 */
public final class StatusBarHelper {

    public StatusBarHelper() {
        throw new AssertionError("No instances.");
    }

    public static void apply(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
