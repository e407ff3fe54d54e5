/*
 * Stand-in for the RongCloud IM kit's helpers (io.rong.imkit.utils.RongUtils), which the registry
 * does not serve.
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.lang.reflect.Field;

public class RongUtils {

    /**
     * Android 8.0 refuses a fixed orientation on a translucent activity; there the requested
     * orientation is cleared before onCreate. Other versions need nothing.
     */
    public static void fixAndroid8ActivityCrash(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (ReflectiveOperationException e) {
            // The field is missing on this build; nothing to clear.
        }
    }
}
