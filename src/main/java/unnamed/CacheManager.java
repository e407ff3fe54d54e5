package unnamed;

/**
 * The app's cache, as its configuration describes it.
 */
public final class CacheManager {
    public final CacheConfig config;

    public CacheManager(CacheConfig config) {
        this.config = config;
    }
}
