/*
 * Body of CacheFetcher.fetch, run at subscription time: it fetches at once when ready is set,
 * otherwise it waits on the shared connection signal.
 */
package unnamed;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

public class FetchCallable implements Callable {
    public final CacheFetcher fetcher;
    public final FetchRequest request;

    public FetchCallable(CacheFetcher fetcher, FetchRequest request) {
        this.fetcher = fetcher;
        this.request = request;
    }

    @Override
    public ObservableSource<Object> call() throws Exception {
        if (fetcher.ready) {
            return fetcher.fetchWithCache(request);
        }

        // Each signal emission starts one fetch through FetchMapper, so a signal that fires twice
        // yields two fetches.
        return fetcher.connectionSignal.flatMap(new FetchMapper(this));
    }
}
