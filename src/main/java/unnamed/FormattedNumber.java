package unnamed;

import java.lang.reflect.Type;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

/**
 * Number that carries an optional format pattern. The pattern is used only when converting to
 * Date, a TemporalAccessor type or String. Every other target goes through ObjectSerializer and
 * ignores it.
 */
public class FormattedNumber extends Number implements ValueConverter {

    // ======  变量  ======
    private static final long serialVersionUID = 1L;
    public final Number value;
    public final String format;

    public FormattedNumber(Number value, String format) {
        this.value = value;
        this.format = format;
    }

    // ======  方法  ======

    @Override
    public Object deserialize(Type type, Object obj) {
        // A null format skips all three branches, so even a Date target gets the generic
        // conversion.
        if (format != null && type instanceof Class<?>
                && Date.class.isAssignableFrom((Class<?>) type)) {

            return new DateFormatter((Class<?>) type, format).format(value, null);

        } else if (format != null && type instanceof Class<?>
                && TemporalAccessor.class.isAssignableFrom((Class<?>) type)) {

            return new TemporalFormatter((Class<?>) type, format).format(value, null);

        } else if (format != null && String.class == type) {
            // A String target returns the plain number text, not text shaped by the pattern.
            return toString();
        }

        return ObjectSerializer.deserialize(type, value, null, false);
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
