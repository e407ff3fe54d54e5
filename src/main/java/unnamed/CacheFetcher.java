/*
 * Serves fetch requests from a cache store and a per-request loader. fetch defers to
 * FetchCallable, which calls fetchWithCache at once when ready is set, or first waits on the
 * shared connection signal built in the constructor. fetchWithCache returns the stored entry when
 * the request's state is not enabled, and otherwise runs fetchRemote, which stores fresh results
 * and falls back to the entry on empty or failed loads. Each result then passes through
 * converter.decode in decodeResult.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public final class CacheFetcher implements CacheFetch {

    /**
     * Set true by each emission of the connection signal and never set false here; volatile
     * because the io-thread subscriber writes it while FetchCallable reads it on the subscribing
     * thread.
     */
    public volatile Boolean ready = false;
    /**
     * Used wherever a request's getUseCache() is null, and passed to getEntry.
     */
    public final Boolean useCacheByDefault;
    public final CacheStorage cacheStore;
    public final Converter converter;
    public final Observable<Integer> connectionSignal;

    @Inject
    public CacheFetcher(CacheStorage cacheStore, Boolean useCacheByDefault, Loader defaultLoader, Converter converter, ConnectionSource connectionSource) {
        this.cacheStore = cacheStore;
        this.useCacheByDefault = useCacheByDefault;
        this.converter = converter;
        // Building the signal here also subscribes to it, so connection events are watched from
        // construction on.
        this.connectionSignal = createConnectionSignal(connectionSource, defaultLoader);
    }

    /**
     * Runs only for an enabled state: CacheWriteState removes the sub-key entry, CacheSaveState
     * the whole group, and any other state the key.
     */
    public final void record(FetchRequest request) {
        if (!request.getState().isEnabled()) {
            return;
        }

        if (request.getState() instanceof CacheWriteState) {
            cacheStore.removeFromSubGroup(request.getKey(), request.getGroup().toString(), request.getSubKey().toString());
        } else if (request.getState() instanceof CacheSaveState) {
            cacheStore.removeFromGroup(request.getKey(), request.getGroup().toString());
        } else {
            cacheStore.remove(request.getKey());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> fetchWithCache(final FetchRequest request) {
        final CacheEntry entry = cacheStore.getEntry(request.getKey(),
                request.getGroup(),
                request.getSubKey(),
                useCacheByDefault,
                request.getExpiry(),
                request.getTag());
        Observable<CacheResult> cacheResultStream;
        // A stored entry is returned without loading only when the state is disabled; with no
        // entry or an enabled state the loader runs.
        if (entry != null && !request.getState().isEnabled()) {
            cacheResultStream =
                    Observable.just(new CacheResult(entry.getValue(), entry.getLocation(), request.getTag()));
        } else {
            cacheResultStream = fetchRemote(request, entry);
        }
        // Both branches meet here, so cached and loaded values are decoded the same way.
        return cacheResultStream.map(new ThrowingFunction<CacheResult, T>() {
            @Override
            public T apply(CacheResult cacheResult) throws Exception {
                return (T) decodeResult(request, cacheResult);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final Observable<CacheResult> fetchRemote(final FetchRequest request, final CacheEntry entry) {
        return (Observable<CacheResult>) request.getLoader()
                .map(new ThrowingFunction<Object, CacheResult>() {
                    @Override
                    public CacheResult apply(Object result) throws Exception {
                        // Example: getUseCache() null with useCacheByDefault true, a null loader
                        // result and a stored entry give back that entry without touching the
                        // store.
                        boolean useCache = request.getUseCache() != null ? request.getUseCache() : useCacheByDefault;
                        if (result == null && useCache && entry != null) {
                            return new CacheResult(entry.getValue(), entry.getLocation(), request.getTag());
                        }
                        // Old data for the request is removed before the new result is put.
                        record(request);
                        if (result != null) {
                            cacheStore.putEntry(request.getKey(),
                                    request.getGroup(),
                                    request.getSubKey(),
                                    result,
                                    request.getExpiry(),
                                    request.getPolicy(),
                                    request.getTag());
                            return new CacheResult(result, StorageLocation.CLOUD, request.getTag());
                        } else {
                            throw new CacheException("The Loader provided did not return any data and there is not data to load from the Cache " + request.getKey());
                        }
                    }
                })
                .onErrorReturn(new ThrowingFunction() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // This handler also catches the CacheException thrown above for a null
                        // result with no fallback; then record runs a second time and that
                        // exception becomes the cause of a new one. Loader errors fall back to the
                        // entry only when cache use is on.
                        record(request);
                        if (request.getUseCache() != null ? request.getUseCache() : useCacheByDefault) {
                            if (entry != null) {
                                return new CacheResult(entry.getValue(), entry.getLocation(), request.getTag());
                            }
                        }
                        throw new CacheException("The Loader provided did not return any data and there is not data to load from the Cache " + request.getKey(), (Throwable) o);
                    }
                });
    }

    public final Object decodeResult(FetchRequest request, CacheResult cacheResult) {
        Object val = converter.decode(cacheResult.getValue());
        // Wrapped requests get a CacheResult holding the decoded value with its location and tag;
        // others get the bare decoded value.
        return request.isWrapped() ? new CacheResult(val, cacheResult.getLocation(), request.getTag()) : val;
    }

    public final Observable<Integer> createConnectionSignal(final ConnectionSource connectionSource,
                                                        final Loader defaultLoader) {
        // share lets the constructor's subscriber and every waiting fetch use one upstream run, so
        // defaultLoader is not loaded once per subscriber.
        Observable<Integer> listenAction =
                connectionSource.events().flatMap(new ThrowingFunction<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Integer integer) throws Exception {
                        return defaultLoader.load();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .share();

        listenAction.subscribe(new ThrowingConsumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ready = true;
            }
        }, new ThrowingConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error is also delivered to the fetches waiting on the shared signal.
            }
        });
        return listenAction;
    }

    @Override
    public Observable<Void> clearCache() {
        // Deferred so the store is cleared on each subscription rather than when clearCache is
        // called; the result completes with no items.
        return Observable.defer(new Callable<ObservableSource<Void>>() {
            @Override
            public ObservableSource<Void> call() throws Exception {
                cacheStore.clear();
                return Completable.complete().<Void>toObservable();
            }
        });
    }

    @Override
    public <T> Observable<T> fetch(FetchRequest request) {
        // Deferring moves the ready check to subscription time.
        return Observable.defer(new FetchCallable(this, request));
    }
}
