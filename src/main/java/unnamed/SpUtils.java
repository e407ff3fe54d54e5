/*
 * Each call looks up its private SharedPreferences file by name. put chooses the editor method
 * from the value's runtime class and saves with apply. get chooses the getter from the default's
 * class, and the two string helpers use the same file lookup.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in a named preferences file. put stores a String, Integer, Boolean, Float or Long
 * (anything else as its text); get answers with the type of the default it is given.
 */
public final class SpUtils {

    public SpUtils() {
        throw new AssertionError("No instances.");
    }

    public static SharedPreferences prefs(Context context, String file) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value lands here and is stored as the text "null"; a Double such as 1.5 is
            // stored as the text "1.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String file, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context, file);
        // The default must match the stored type: reading an int key with a Long default makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A Double default of 1.5 ends here and is looked up as the text "1.5", so a String comes
        // back.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void putString(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return prefs(context, file).getString(key, defaultValue);
    }
}
