package unnamed;

/**
 * Keeps cache entries under a key, a group of the key and a sub-key of the group.
 */
public interface CacheStorage {

    /** The entry stored under key, group and subKey, or null when there is none to use. */
    CacheEntry getEntry(String key, String group, String subKey, boolean useExpired, Long expiry,
                        boolean tag);

    void putEntry(String key, String group, String subKey, Object value, Long expiry, boolean expirable,
                  boolean tag);

    void remove(String key);

    void removeFromGroup(String key, String group);

    void removeFromSubGroup(String key, String group, String subKey);

    void clear();
}
