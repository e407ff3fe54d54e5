/*
 * Turns every upstream signal into a Notification value: each item becomes an onNext notification,
 * and an error or completion becomes one last notification followed by onComplete. Downstream
 * therefore never gets onError from this operator, and the error is carried inside the
 * notification instead. Disposal and its status are passed straight to the upstream.
 */
package unnamed;

import io.reactivex.Notification;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Notifies the downstream with a signal consisting of the current onNext, onError or onCompleted
 * status in a Notification instance.
 *
 * @param <T> the value type
 */
public final class MaterializeOperator<T> extends AbstractObservable<T, Notification<T>> {

    public MaterializeOperator(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super Notification<T>> actual) {
        source.subscribe(new MaterializeObserver<>(actual));
    }

    /**
     * Keeps no state besides the upstream reference, so it doubles as the Disposable handed
     * downstream.
     */
    public static final class MaterializeObserver<T>
    implements Observer<T>, Disposable {
        public final Observer<? super Notification<T>> downstream;

        public Disposable upstream;

        public MaterializeObserver(Observer<? super Notification<T>> actual) {
            this.downstream = actual;
        }

        @Override
        public void onComplete() {
            Notification<T> t = Notification.createOnComplete();
            downstream.onNext(t);
            downstream.onComplete();
        }

        /**
         * The error is delivered as a value and the stream then completes normally.
         */
        @Override
        public void onError(Throwable e) {
            Notification<T> t = Notification.createOnError(e);
            downstream.onNext(t);
            downstream.onComplete();
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(Notification.createOnNext(t));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A second onSubscribe is rejected by validate, so downstream is told about this
            // observer only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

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
