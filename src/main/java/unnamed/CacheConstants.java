package unnamed;

/**
 * Names of the cache's folders.
 */
public final class CacheConstants {
    public static final String DEFAULT = "default";

    public CacheConstants() {
        throw new AssertionError("No instances.");
    }
}
