package unnamed;

/**
 * A cached value, where it was read from, when it was stored and how long it stays fresh.
 */
public class CacheEntry {
    public final Object value;
    public final StorageLocation location;
    public final Long expiry;
    public final long cachedAt;

    public CacheEntry(Object value, StorageLocation location, Long expiry, long cachedAt) {
        this.value = value;
        this.location = location;
        this.expiry = expiry;
        this.cachedAt = cachedAt;
    }

    public Object getValue() {
        return value;
    }

    public StorageLocation getLocation() {
        return location;
    }

    /** Milliseconds the entry stays fresh after cachedAt; null when it never expires. */
    public Long getExpiry() {
        return expiry;
    }

    public long getCachedAt() {
        return cachedAt;
    }
}
