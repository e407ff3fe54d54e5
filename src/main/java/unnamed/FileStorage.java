package unnamed;

import java.io.File;

/**
 * Storage kept in a file; file is null until one is given.
 */
public class FileStorage {
    public final File file;

    public FileStorage() {
        this(null);
    }

    public FileStorage(File file) {
        this.file = file;
    }
}
