/*
 * Static helpers that convert any object to a boolean, number or string by parsing its toString
 * form. They return the default on null input or whenever parsing throws.
 */
package unnamed;

/**
 * 描述：Object数据类型针对基本的数据进行转换类
 */
public class ObjectConverter {

    public static boolean toBoolean(Object obj) {
        return parseBoolean(obj, false);
    }

    public static boolean parseBoolean(Object obj, boolean def) {
        if (obj == null) {
            return def;
        }
        try {
            // Any value other than exactly "false" after trimming gives true, so "FALSE", "0" and
            // "" all return true.
            return !"false".equals(obj.toString().trim().trim());
        } catch (Exception e) {
        }
        return def;
    }

    public static double toDouble(Object obj) {
        return parseDouble(obj, 0);
    }

    /**
     * The int default is widened to double on return.
     */
    public static double parseDouble(Object obj, int def) {
        if (obj == null) {
            return def;
        }
        try {
            return Double.parseDouble(obj.toString().trim());
        } catch (Exception e) {
        }
        return def;
    }

    public static float toFloat(Object obj) {
        return parseFloat(obj, 0);
    }

    public static float parseFloat(Object obj, long def) {
        if (obj == null) {
            return def;
        }
        try {
            return Float.parseFloat(obj.toString().trim());
        } catch (Exception e) {
        }
        return def;
    }

    public static int toInt(Object obj) {
        return parseInt(obj, 0);
    }

    public static int parseInt(Object obj, int def) {
        if (obj == null) {
            return def;
        }
        try {
            String value = obj.toString().trim();
            // The value is cut at the last dot, so "12.7" gives 12, truncated rather than rounded.
            // "1.2.3" becomes "1.2", which fails to parse and returns def, and ".5" becomes "",
            // which also returns def.
            if (value.contains(".")) {
                return Integer.parseInt(value.substring(0, value.lastIndexOf(".")));
            }
            return Integer.parseInt(value.toString());
        } catch (Exception e) {
        }
        return def;
    }

    public static long toLong(Object obj) {
        return parseLong(obj, 0);
    }

    public static long parseLong(Object obj, long def) {
        if (obj == null) {
            return def;
        }
        try {
            String value = obj.toString().trim();
            // The same last-dot truncation applies here, so "99.9" gives 99L.
            if (value.contains(".")) {
                return Long.parseLong(value.substring(0, value.lastIndexOf(".")));
            }
            return Long.parseLong(value.toString());
        } catch (Exception e) {
        }
        return def;
    }

    public static String toStringSafe(Object obj) {
        String str = "";
        try {
            // A null obj throws NullPointerException here, which is caught, so the method returns
            // "".
            str = obj.toString();
        } catch (Exception e) {
        }
        return str;
    }

    public static <T> T cast(Object obj, T def) {
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses the
        // result as T.
        return obj == null ? def : (T) obj;
    }

}
