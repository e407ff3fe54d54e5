package unnamed;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Passes the four config values, in order, to a new framework helper on every call (through
 * sqlite-framework's public factory, as the helper class itself is package-private).
 */
public final class ClientFactory2 implements SupportSQLiteOpenHelper.Factory {

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration config) {
        return new FrameworkSQLiteOpenHelperFactory().create(config);
    }
}
