package unnamed;

/**
 * The storage classes of SQLite columns.
 */
public enum ColumnType {
    INTEGER, REAL, TEXT, BLOB
}
