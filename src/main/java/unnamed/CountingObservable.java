/*
 * Emits one Long, the number of items the source sent, when the source completes. CountObserver
 * sits between source and downstream, counting onNext calls without forwarding items, and serves
 * as the downstream's Disposable by delegating dispose and isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CountingObservable<T> extends AbstractObservable<T, Long> {

    public CountingObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    public static final class CountObserver implements Observer<Object>, Disposable {
        public final Observer<? super Long> downstream;
        public long count;

        public Disposable upstream;

        public CountObserver(Observer<? super Long> downstream) {

            this.downstream = downstream;
        }

        @Override
        public void onNext(Object t) {
            // Items are dropped here and only the count is kept; a source of a, b, c yields 3, and
            // an empty source yields 0.
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // An error ends the stream without emitting any count.
            downstream.onError(t);

        }

        @Override
        public void onComplete() {
            // The count is sent before onComplete, so a normally completing source gives
            // downstream exactly one value.
            downstream.onNext(count);
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // Downstream receives this observer as its handle only when DisposableHelper.validate
            // accepts the new upstream.
            if ( DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;

                downstream.onSubscribe(this);

            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
