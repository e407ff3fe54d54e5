package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on the table of an entity type; its conditions are joined with AND.
 */
public final class QueryBuilder<T> {
    public final TableInfo<T> table;
    public final DbFactory.SqliteDb db;
    public final List<String> conditions = new ArrayList<>();
    public final List<String> args = new ArrayList<>();
    public String orderBy = "";

    public QueryBuilder(TableInfo<T> table) {
        this(table, null);
    }

    public QueryBuilder(TableInfo<T> table, DbFactory.SqliteDb db) {
        this.table = table;
        this.db = db;
    }

    /** Adds the condition "column op value", for example ("name", "=", "abc"). */
    public QueryBuilder<T> where(String column, String op, Object value) {
        conditions.add("\"" + column + "\" " + op + " ?");
        args.add(String.valueOf(value));
        return this;
    }

    /** Adds every condition of the given ones. */
    public QueryBuilder<T> where(WhereCondition condition) {
        for (int i = 0; i < condition.columns.size(); i++) {
            where(condition.columns.get(i), condition.ops.get(i), condition.values.get(i));
        }
        return this;
    }

    /** Orders the rows by the column, last first where desc is true. */
    public QueryBuilder<T> orderBy(String column, boolean desc) {
        orderBy = " ORDER BY \"" + column + "\"" + (desc ? " DESC" : "");
        return this;
    }

    /** The entities of the rows that match. */
    public List<T> findAll() throws DbException {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table.name).append('"');
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ").append(conditions.get(i));
        }
        try {
            return db.read(table.entityType, db.getDatabase().rawQuery(sql.append(orderBy).toString(), args.toArray(new String[0])));
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** The number of rows that match. */
    public long count() throws DbException {
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM \"").append(table.name).append('"');
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ").append(conditions.get(i));
        }
        try (Cursor cursor = db.getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }
}
