/*
 * Stand-in for the RongCloud IM kit's logger (io.rong.common.RLog), which the registry does not
 * serve; it writes to the Android log.
 */
package io.rong.common;

import android.util.Log;

public final class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
