/*
 * Holds the pattern, time zone and locale that identify a date format, and compares and hashes
 * keys by all three. The class is abstract, so only subclasses are created. toString labels the
 * key as a FastDatePrinter.
 */
package unnamed;

import cn.hutool.core.date.format.DateBasic;
import cn.hutool.core.date.format.FastDatePrinter;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

 public abstract class DateFormatKey implements DateBasic,Serializable {
    /**
     * Serializable version ID.
     */
   private static final long serialVersionUID = 6333136319870641818L;

    public final String pattern;
    public final TimeZone timeZone;
    public final Locale locale;

    public  DateFormatKey(final String pattern, final TimeZone timeZone, final Locale locale) {
        this.pattern = pattern;
        this.timeZone = timeZone;
        this.locale = locale;
    }

    /**
     * Any DateFormatKey subclass with equal values is equal, whatever its concrete class. A null
     * field here throws NullPointerException.
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof DateFormatKey)) {
            return false;
        }

        final DateFormatKey other = (DateFormatKey) obj;
        return pattern.equals(other.pattern)
            && timeZone.equals(other.timeZone)
            && locale.equals(other.locale);
    }

    @Override
    public String getPattern() {
        return pattern;
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Mixes the three hashes with factor 13 and uses the same fields as equals. For example,
     * pattern 1, zone 2 and locale 3 give 1 + 13*(2 + 13*3) = 1 + 13*41 = 534. Overflow wraps
     * silently.
     */
    @Override
    public int hashCode() {
        return pattern.hashCode() + 13 * (timeZone.hashCode() + 13 * locale.hashCode());
    }

    @Override
    public Locale getLocale() {
        return locale;
    }
    @Override
   public String toString() {
        return "FastDatePrinter[" + pattern + "," + locale + "," + timeZone.getID() + "]";
    }
}
