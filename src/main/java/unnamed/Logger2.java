package unnamed;

import android.util.Log;

/**
 * Tagged log lines. The tag is a text, or any object whose class name becomes the tag.
 */
public final class Logger2 {

    public Logger2() {
        throw new AssertionError("No instances.");
    }

    public static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void log(Object tag, String msg) {
        d(tag, msg);
    }

    public static void debug(Object tag, String msg) {
        d(tag, msg);
    }

    public static void c(Object tag, String msg) {
        d(tag, msg);
    }

    public static void print(Object tag, String msg) {
        d(tag, msg);
    }

    public static void info(Object tag, String msg) {
        i(tag, msg);
    }

    public static void error(Object tag, String msg) {
        e(tag, msg);
    }

    /**
     * Logs a caught exception with its stack trace.
     */
    public static void logException(Throwable t) {
        Log.e("Logger2", String.valueOf(t), t);
    }
}
