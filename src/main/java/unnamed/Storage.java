package unnamed;

import java.io.File;

/**
 * The folder where the app keeps its data.
 */
public final class Storage {
    public final File dir;

    public Storage(File dir) {
        this.dir = dir;
    }
}
