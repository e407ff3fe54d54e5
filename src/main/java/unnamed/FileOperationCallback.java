package unnamed;

import java.io.File;

public interface FileOperationCallback {
    /**
     * The last argument is where the file now sits in the recycle area.
     */
    void onFileDeleted(String fileName, File originPath, File currentPathInRecycledFile);

    void onFileCopied(String fileName, File restorePath, File currentPathInRecycledFile);
}
