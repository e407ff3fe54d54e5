/*
 * Static helpers for UI code: counting format arguments, null and empty checks on values, and
 * building a tint color filter from a color resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {

    public static final int NONE = 0;

    public static int countFormatArgs(String format) {
        // Counts runs that start at a percent sign and end at a digit before the next percent
        // sign. "%1$s of %2$d" gives 2, while "%s" gives 0.
        Matcher matcher = Pattern.compile("%[^%]*\\d").matcher(format);

        int count = 0;
        while(matcher.find())
        {
            count++;
        }
        return count;
    }

    public static boolean isNonEmpty(final int[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isPositive(final int value) {
        return value > 0;
    }

    public static boolean isNonZero(final int value) {
        return value != NONE;
    }

    public static boolean isNotEmpty(final String s) {
        return !TextUtils.isEmpty(s);
    }

    public static ColorFilter tintedColorFilter(final Context context,
                                                final int color) {
        // color is a resource id resolved through the context. SRC_ATOP paints that color over the
        // drawn content and keeps the content's alpha.
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, color), BlendModeCompat.SRC_ATOP);
    }
}
