package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Checks on an activity before fragments are added to it.
 */
public class ActivityHelper {

    /** Whether activity is alive and holds no fragment under tag yet. */
    public static boolean isValid(FragmentActivity activity, String tag) {
        return ActivityUtils.isActivityAlive(activity)
                && activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }
}
