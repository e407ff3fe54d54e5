/*
 * Context wrapper that places database files under the directory in baseDir: getDatabasePath
 * builds the file and creates missing parent folders, and both openOrCreateDatabase overloads open
 * SQLite at that path.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DirectoryContextWrapper extends ContextWrapper {
    public String baseDir;

    public DirectoryContextWrapper(Context base, String dir) {
        super(base);
        this.baseDir = dir;
    }

    @Override
    public File getDatabasePath(String name) {
        // Plain string concatenation, so baseDir needs a trailing separator: "/x/db/" plus "a.db"
        // gives "/x/db/a.db", but "/x/db" would give "/x/dba.db".
        File file = new File(baseDir + name);
        if (!file.getParentFile().exists() && !file.getParentFile().isDirectory()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        // The mode and error handler arguments are ignored: the file is created when absent and
        // opened without localized collators.
        int newFlags = SQLiteDatabase.CREATE_IF_NECESSARY |
                SQLiteDatabase.NO_LOCALIZED_COLLATORS;

        File databasePath = getDatabasePath(name);
        return SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), factory, newFlags);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        int newFlags = SQLiteDatabase.CREATE_IF_NECESSARY |
                SQLiteDatabase.NO_LOCALIZED_COLLATORS;

        File databasePath = getDatabasePath(name);
        return SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), factory, newFlags);
    }

}
