package unnamed;

import java.util.Date;

/**
 * Turns a Java value into the value that SQLite stores: booleans as 1 or 0, dates as their
 * milliseconds, characters and enums as text; numbers, text and bytes stay as they are.
 */
public final class SqlValues {

    public SqlValues() {
        throw new AssertionError("No instances.");
    }

    public static Object toSqlValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        } else if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        return value;
    }
}
