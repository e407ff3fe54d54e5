package unnamed;

/**
 * One bound value of a SQL statement, with the name of its column.
 */
public final class SqlParam {
    public final String key;
    public final Object value;

    public SqlParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
