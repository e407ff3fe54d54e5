/*
 * Passes through an upstream Observable's terminal events while dropping every item, so
 * subscribers see only completion or an error. Each subscription wraps the downstream observer in
 * an inner observer. That inner observer is also the Disposable handed downstream, so dispose and
 * isDisposed go straight to the upstream subscription.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObservableIgnoreElements<T> extends AbstractObservable<T, T> {

    public ObservableIgnoreElements(Observable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new IgnoreElementsObserver<T>(observer));
    }

    public static final class IgnoreElementsObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public Disposable upstream;

        public IgnoreElementsObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {

            // Stored before calling downstream, because downstream may dispose inside onSubscribe,
            // and dispose() reads upstream.
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        /**
         * Items are dropped here, so no value ever reaches downstream.
         */
        @Override
        public void onNext(T value) {

        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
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
