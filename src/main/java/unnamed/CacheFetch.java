package unnamed;

import io.reactivex.Observable;

/**
 * Serves fetch requests through a cache, and clears that cache.
 */
public interface CacheFetch {

    <T> Observable<T> fetch(FetchRequest request);

    Observable<Void> clearCache();
}
