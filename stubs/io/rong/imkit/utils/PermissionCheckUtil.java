/*
 * Stand-in for the RongCloud IM kit's permission helper (io.rong.imkit.utils.PermissionCheckUtil),
 * which the registry does not serve.
 */
package io.rong.imkit.utils;

import android.content.pm.PackageManager;

public class PermissionCheckUtil {

    /** True when the request came back without results or with any permission denied. */
    public static boolean checkPermissionResultIncompatible(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null || grantResults.length == 0
                || permissions.length != grantResults.length) {
            return true;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
