package unnamed;

import android.app.Activity;

/**
 * Asks for the app's runtime permissions on behalf of a screen.
 */
public class PermissionRequester {
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }
}
