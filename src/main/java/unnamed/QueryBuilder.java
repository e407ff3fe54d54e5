package unnamed;

/**
 * A query on the table of an entity type.
 */
public final class QueryBuilder<T> {
    public final TableInfo<T> table;

    public QueryBuilder(TableInfo<T> table) {
        this.table = table;
    }
}
