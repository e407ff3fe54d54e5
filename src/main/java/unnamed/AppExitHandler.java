package unnamed;

import android.os.Process;

/**
 * Ends the app when the user leaves it.
 */
public final class AppExitHandler {

    /** Ends the app's process. */
    public void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
