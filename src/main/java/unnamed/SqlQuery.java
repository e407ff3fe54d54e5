/*
 * Holds an SQL string and an ordered list of parameters. compile binds the parameters to an
 * SQLiteStatement by column type. getArgs and getArgStrings give the same converted values as an
 * Object or String array. Every path passes values through SqlValues.toSqlValue first.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SqlQuery {
    public String             sql;
    public List<SqlParam> params;

    public SqlQuery() {
    }

    public SqlQuery(String sql) {
        this.sql = sql;
    }

    public void addParam(SqlParam param) {
        if(params == null) {
            params = new ArrayList<>();
        }
        params.add(param);
    }

    public void addParams(List<SqlParam> list) {
        if(this.params == null) {
            // With no list yet, the caller's list itself is adopted, not copied, so later addParam
            // calls append into that same list.
            this.params = list;
        } else {
            params.addAll(list);
        }
    }

    public SQLiteStatement compile(SQLiteDatabase db) {
        SQLiteStatement stmt = db.compileStatement(sql);
        // Without any parameters, the statement is returned with nothing bound.
        if(params != null) {
            ColumnType ct;
            // SQLite bind positions start at 1. Example: params [5, "a"] bind 5 at position 1 and
            // "a" at position 2.
            int i = 1;
            for(SqlParam p : params) {
                Object v = SqlValues.toSqlValue(p.value);
                // A null converted value binds SQL NULL at its position.
                if(v == null) {
                    stmt.bindNull(i++);
                } else {
                    // The column type is chosen from the value's runtime class through SqlTypes.
                    switch(ct = SqlTypes.forClass(v.getClass()).getColumnType()) {
                        case INTEGER:
                            stmt.bindLong(i++, ((Number) v).longValue());
                            break;
                        case REAL:
                            stmt.bindDouble(i++, ((Number) v).doubleValue());
                            break;
                        case TEXT:
                            stmt.bindString(i++, v.toString());
                            break;
                        case BLOB:
                            stmt.bindBlob(i++, (byte[]) v);
                            break;
                        // Unmatched types still consume a position by binding NULL, so later
                        // parameters stay aligned with their placeholders.
                        default:
                            stmt.bindNull(i++);
                            break;
                    }
                }
            }
        }
        // The statement is returned open; this method does not close it.
        return stmt;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    /**
     * 构建数据库执行参数
     *
     * @return 如果无参数{@code null}
     */
    public Object[] getArgs() {
        // Returns null, not an empty array, when no parameter was ever added.
        Object[] args = null;
        if(params != null) {
            args = new Object[params.size()];
            for(int i = 0; i < params.size(); i++) {
                args[i] = SqlValues.toSqlValue(params.get(i).value);
            }
        }
        return args;
    }

    /**
     * 构建数据库执行参数
     *
     * @return {@code String[]}
     */
    public String[] getArgStrings() {
        String[] args = null;
        if(params != null) {
            args = new String[params.size()];
            for(int i = 0; i < params.size(); i++) {
                Object value = SqlValues.toSqlValue(params.get(i).value);
                // A null value stays null in the array instead of becoming the text "null".
                args[i] = value == null ? null : value.toString();
            }
        }
        return args;
    }
}
