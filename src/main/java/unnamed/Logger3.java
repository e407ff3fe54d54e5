package unnamed;

import android.util.Log;

/**
 * Checks and logs what a screen is handed (a message or an intent) before it acts on it: a null
 * throws NullPointerException.
 */
public final class Logger3 {
    public static final String TAG = "Logger3";

    public Logger3() {
        throw new AssertionError("No instances.");
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void i(Object value) {
        Log.i(TAG, String.valueOf(checkNotNull(value)));
    }

    public static void log(Object value) {
        i(value);
    }

    public static void info(Object value) {
        i(value);
    }

    public static void logInfo(Object value) {
        i(value);
    }
}
