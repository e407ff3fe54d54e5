package unnamed;

import javax.inject.Inject;

public final class ExpiryChecker {
    @Inject
    public ExpiryChecker() {
    }

    /**
     * Checks whether the given cache entry has expired; an entry without an expiry never expires.
     *
     * @param docCache the entry to check
     * @return whether the entry has expired
     */
    public boolean isExpired(CacheEntry docCache) {
        long now = System.currentTimeMillis();
        Long expiry = docCache.getExpiry();

        // The expiry counts from cachedAt. With cachedAt 1000 and expiry 500 the entry expires
        // only once now > 1500.
        return expiry != null && now > (expiry + docCache.getCachedAt());
    }
}
