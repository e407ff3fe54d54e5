/*
 * Finds the name of one of this app's processes by its pid, searching the activity manager's list
 * of running app processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The name of a process of this app.
 */
public final class ProcessUtils {

    public ProcessUtils() {
        throw new AssertionError("No instances.");
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Null when there is no activity manager, no process list, or no process with that pid.
        return null;
    }
}
