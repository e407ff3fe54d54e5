/*
 * Maps a Java class to an SQLite column type, comparing only against boxed number classes and byte
 * arrays.
 */
package unnamed;

/**
 * The SQLite column type of the values of a Java class.
 */
public final class SqlTypes {
    public final ColumnType columnType;

    public SqlTypes(ColumnType columnType) {
        this.columnType = columnType;
    }

    public static SqlTypes forClass(Class<?> type) {
        // Primitive classes are not matched, so both forClass(int.class) and
        // forClass(Boolean.class) give TEXT.
        if (type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
            return new SqlTypes(ColumnType.INTEGER);
        } else if (type == Double.class || type == Float.class) {
            return new SqlTypes(ColumnType.REAL);
        } else if (type == byte[].class) {
            return new SqlTypes(ColumnType.BLOB);
        }
        return new SqlTypes(ColumnType.TEXT);
    }

    public ColumnType getColumnType() {
        return columnType;
    }
}
