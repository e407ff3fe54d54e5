/*
 * Adapts a platform SQLiteStatement to the SupportSQLiteStatement interface. The statement is
 * passed to AbstractStatement and also kept here, and each execute or query method forwards
 * straight to it, returning its result unchanged.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"AndroidApiChecker", "NewApi"})
public class SqliteStatementAdapter extends AbstractStatement implements SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }
}
