/*
 * Wraps a Number together with an optional format string. The Number accessors and toString
 * delegate to the wrapped value, and convert chooses a converter from the target type.
 */
package unnamed;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.convert.TypeConverter;
import cn.hutool.core.convert.impl.DateConverter;
import cn.hutool.core.convert.impl.TemporalAccessorConverter;

import java.lang.reflect.Type;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

/**
 * Number that carries an optional format pattern. The pattern is used only when converting to
 * Date, a TemporalAccessor type or String. Every other target goes through Convert and
 * ignores it.
 */
public class FormattedNumber extends Number implements TypeConverter {

    // ======  变量  ======
    private static final long serialVersionUID = 1L;
    /**
     * Every Number accessor and toString dereference it, so it must not be null.
     */
    public final Number value;
    public final String format;

    public FormattedNumber(Number value, String format) {
        this.value = value;
        this.format = format;
    }

    // ======  方法  ======

    @Override
    public Object convert(Type type, Object obj) {
        // Branches are tried in order and each needs a non-null format; a Type that is not a
        // Class, such as a parameterized type, skips the Date and TemporalAccessor branches.
        if (format != null && type instanceof Class<?>
                && Date.class.isAssignableFrom((Class<?>) type)) {

            // The cast holds because isAssignableFrom was checked just above; the converter is
            // given null as its default.
            return new DateConverter((Class<? extends Date>) type, format).convert(value, null);

        } else if (format != null && type instanceof Class<?>
                && TemporalAccessor.class.isAssignableFrom((Class<?>) type)) {

            return new TemporalAccessorConverter((Class<?>) type, format).convert(value, null);

        } else if (format != null && String.class == type) {
            return toString();
        }

        // With quietly set to false, a failed conversion throws instead of returning the null
        // default.
        return Convert.convertWithCheck(type, value, null, false);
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
