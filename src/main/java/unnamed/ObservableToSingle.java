/*
 * Completable over a MaybeSource that drops the success value. The inner observer turns both
 * onSuccess and onComplete into a downstream onComplete and passes errors through. fuseToMaybe
 * offers the same source as a Maybe that ignores the element, for operators that can fuse.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElement;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableToSingle<T> extends Completable implements FuseToMaybe<T> {

    public final MaybeSource<T> source;

    public ObservableToSingle(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(io.reactivex.CompletableObserver observer) {
        // Each subscriber gets its own wrapper around its downstream CompletableObserver.
        source.subscribe(new CompletableObserver<T>(observer));
    }

    @Override
    public Maybe<T> fuseToMaybe() {
        return RxJavaPlugins.onAssembly(new MaybeIgnoreElement<>(source));
    }

    public static final class CompletableObserver<T>
            implements MaybeObserver<T>, Disposable {

        public final io.reactivex.CompletableObserver downstream;

        public Disposable upstream;

        public CompletableObserver(io.reactivex.CompletableObserver actionContext) {
            this.downstream = actionContext;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe while upstream is already set, so the
            // downstream is notified only once.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Marking upstream disposed before signalling makes isDisposed report true once a
            // terminal event has arrived.
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            // Delegates to whatever upstream currently holds, including the DISPOSED marker after
            // termination.
            return upstream.isDisposed();
        }
    }
}
