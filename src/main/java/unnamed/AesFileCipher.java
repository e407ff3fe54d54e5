package unnamed;

/**
 * The cache's file callback: it leaves the files as they are.
 */
public final class AesFileCipher implements FileOperationCallback {
}
