package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * A context that returns databases with a path prefix
 */
public class PathPrefixContext extends ContextWrapper {

    public String pathPrefix;

    /**
     * Store the context and the path prefix for future use
     */
    public PathPrefixContext(Context context, String pathPrefix) {
        super(context);
        this.pathPrefix = pathPrefix;
    }

    /**
     * Return a new database path with the specified path prefix, creating missing parent directories
     */
    @Override
    public File getDatabasePath(String name) {
        // The name is appended with no separator, so the prefix must end with one: "/data/db/" +
        // "a.db" gives "/data/db/a.db".
        File f = new File(pathPrefix + name);
        if (!f.getParentFile().exists() && !f.getParentFile().isDirectory()) {
            f.getParentFile().mkdirs();
        }
        return f;
    }

    /**
     * Open a database with the (optional) specified cursor factory
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not used; the path comes from getDatabasePath, so parent
        // directories exist before opening.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory);
    }
}
