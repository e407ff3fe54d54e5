package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's files.
 */
public final class FileUtils {

    public FileUtils() {
        throw new AssertionError("No instances.");
    }

    /** The app's cache folder: the external one where there is one, else the internal one. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** Makes the folder where it is missing, and gives it back. */
    public static File ensureDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
