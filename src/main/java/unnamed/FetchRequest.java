package unnamed;

import io.reactivex.Observable;

/**
 * One fetch through a {@link CacheFetcher}: where its data is cached, how long it stays fresh and
 * the loader that gets fresh data.
 */
public class FetchRequest {
    public final String key;
    public final String group;
    public final String subKey;
    public final Long expiry;
    public final boolean policy;
    public final boolean tag;
    public final Boolean useCache;
    public final boolean wrapped;
    public final Observable loader;
    public final CacheState state;

    public FetchRequest(String key, String group, String subKey, Long expiry, boolean policy, boolean tag,
                        Boolean useCache, boolean wrapped, Observable loader, CacheState state) {
        this.key = key;
        this.group = group;
        this.subKey = subKey;
        this.expiry = expiry;
        this.policy = policy;
        this.tag = tag;
        this.useCache = useCache;
        this.wrapped = wrapped;
        this.loader = loader;
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public String getGroup() {
        return group;
    }

    public String getSubKey() {
        return subKey;
    }

    public Long getExpiry() {
        return expiry;
    }

    /** Whether the stored data may expire. */
    public boolean getPolicy() {
        return policy;
    }

    public boolean getTag() {
        return tag;
    }

    /**
     * Whether stale cached data may stand in when the loader gives none; null means the fetcher's
     * default.
     */
    public Boolean getUseCache() {
        return useCache;
    }

    /** Whether the caller gets a {@link CacheResult} rather than the bare value. */
    public boolean isWrapped() {
        return wrapped;
    }

    public Observable getLoader() {
        return loader;
    }

    public CacheState getState() {
        return state;
    }
}
