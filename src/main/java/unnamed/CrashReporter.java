package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Logs each uncaught exception of the app, then hands it to the handler that was there before.
 */
public final class CrashReporter {
    public static final String TAG = "CrashReporter";

    public CrashReporter() {
        throw new AssertionError("No instances.");
    }

    public static void init(Application application) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, application.getPackageName() + " crashed in " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
