/*
 * Abstract base that keeps a CacheStorage and names the key for a stored cache version.
 */
package unnamed;

public abstract class VersionedCache {

    public static final String CACHE_VERSION_KEY  = "key_cache_version";

    public final CacheStorage storage;

    public VersionedCache(CacheStorage storage) {
        this.storage = storage;
    }
}
