package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them: "yyyy-MM-dd HH:mm:ss" in local time.
 */
public final class TimeUtils {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public TimeUtils() {
        throw new AssertionError("No instances.");
    }

    /** The current time as text. */
    public static String now() {
        return formatDate(new Date());
    }

    /** The date a text names; null where the text is missing or not a date. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date the minutes later; null for a null date. */
    public static Date addMinutes(Date date, int minutes) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /** The date as text; "" for a null date. */
    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }
}
