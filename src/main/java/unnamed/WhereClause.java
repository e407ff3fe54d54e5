package unnamed;

/**
 * The condition of a delete or update by entity type.
 */
public final class WhereClause {
    public final String sql;

    public WhereClause(String sql) {
        this.sql = sql;
    }
}
