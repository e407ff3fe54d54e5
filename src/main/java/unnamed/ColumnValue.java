package unnamed;

/**
 * A column and the value it is set to.
 */
public final class ColumnValue {
    public final String column;
    public final Object value;

    public ColumnValue(String column, Object value) {
        this.column = column;
        this.value = value;
    }
}
