package unnamed;

/**
 * Turns each connection-signal value into a cache fetch; the emitted integer is ignored.
 */
public class FetchMapper implements ThrowingFunction<Integer, m54<Object>> {
    public final FetchCallable callable;

    public FetchMapper(FetchCallable callable) {
        this.callable = callable;
    }

    @Override
    public m54<Object> apply(Integer integer) throws Exception {
        return callable.fetcher.fetchWithCache(callable.request);
    }
}
