/*
 * Turns each connection-signal emission into a cache fetch for the callable's request; the Integer
 * value is ignored.
 */
package unnamed;

import io.reactivex.ObservableSource;

public class FetchMapper implements ThrowingFunction<Integer, ObservableSource<Object>> {
    public final FetchCallable callable;

    public FetchMapper(FetchCallable callable) {
        this.callable = callable;
    }

    @Override
    public ObservableSource<Object> apply(Integer integer) throws Exception {
        return callable.fetcher.fetchWithCache(callable.request);
    }
}
