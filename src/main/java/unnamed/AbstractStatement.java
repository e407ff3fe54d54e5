/*
 * Adapts a framework SQLiteProgram to SupportSQLiteProgram by passing each bind, clear and close
 * call straight to it with the same index and value. Argument indexes start at 1, as in SQLite.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds the arguments of a framework SQLite program through the {@link SupportSQLiteProgram} calls.
 */
public abstract class AbstractStatement implements SupportSQLiteProgram {
    /**
     * The program that actually holds the bindings; close releases it.
     */
    private final SQLiteProgram delegate;

    public AbstractStatement(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
