package unnamed;

import android.database.Cursor;

/**
 * Converts values of type T to and from one SQLite column.
 */
public interface ColumnAdapter<T> {

    ColumnType columnType();

    Object toDatabaseValue(T value);

    T fromCursor(Cursor cursor, int columnIndex);
}
