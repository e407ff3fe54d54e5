package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions of a query, joined with AND, for QueryBuilder.where(WhereCondition).
 */
public final class WhereCondition {
    public final List<String> columns = new ArrayList<>();
    public final List<String> ops = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static WhereCondition create() {
        return new WhereCondition();
    }

    /** Adds the condition "column op value", for example ("account", "=", "abc"). */
    public WhereCondition and(String column, String op, Object value) {
        columns.add(column);
        ops.add(op);
        values.add(value);
        return this;
    }
}
