package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts: a time text moved from one pattern to another, and the current date or a time in
 * seconds in a pattern.
 */
public final class DateUtils {

    public DateUtils() {
    }

    /**
     * The time text, read in the pattern {@code from}, written in the pattern {@code to}; "" when
     * it does not read. Example: "2024-03-05 14:07:00", "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm" gives
     * "03月05日 14:07".
     */
    public static String formatDate(String time, String from, String to) {
        try {
            Date date = new SimpleDateFormat(from).parse(time);
            return new SimpleDateFormat(to).format(date);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** The current time in the pattern. */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Today as yyyy.MM.dd. */
    public static String today() {
        return formatNow("yyyy.MM.dd");
    }

    /** A time given in seconds since 1970, in the pattern. */
    public static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
