/*
 * Relays a SingleSource through an intermediate observer that can be disposed. That observer drops
 * its downstream reference on dispose or on the first terminal signal. On subscription the source
 * receives a new DisposableObserver. The observer checks the upstream disposable, offers itself to
 * the downstream as the disposable, and delivers at most one success or error.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.annotations.Experimental;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

@Experimental
public final class MaybeFromSingle<T> extends Single<T> {

    public final SingleSource<T> source;

    public MaybeFromSingle(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        // Each subscriber gets its own wrapper, so no state is shared between subscriptions.
        source.subscribe(new DisposableObserver<T>(observer));
    }

    public static final class DisposableObserver<T>
            implements SingleObserver<T>, Disposable {
        public SingleObserver<? super T> downstream;

        public Disposable upstream;

        public DisposableObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            // downstream is cleared first, so any later onSuccess or onError finds null and is
            // dropped.
            downstream = null;
            upstream.dispose();
            // Replacing upstream with DISPOSED makes isDisposed report true from now on.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate returns false when upstream is already set, so a second onSubscribe never
            // replaces the stored disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(DisposableObserver.this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // Marking upstream as DISPOSED makes isDisposed return true after termination.
            upstream = DisposableHelper.DISPOSED;

            SingleObserver<? super T> observer = downstream;
            if (observer != null) {
                // downstream is cleared before delivery, so a dispose or a re-entrant call made
                // from inside onSuccess cannot signal the observer a second time.
                downstream = null;
                observer.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;

            SingleObserver<? super T> observer = downstream;
            if (observer != null) {
                downstream = null;
                observer.onError(e);
            }
        }
    }
}
