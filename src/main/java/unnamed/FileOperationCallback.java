package unnamed;

/**
 * Told of what happens to the files of the cache.
 */
public interface FileOperationCallback {
}
