/*
 * Single operator that passes the source's result or error through unchanged and, once a success
 * has been delivered, also hands the value to a consumer. The inner observer doubles as the
 * downstream's Disposable, forwarding dispose and isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.annotations.Experimental;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Perform an additional action when flow ends successfully.
 */
@Experimental
public final class SingleDoOnSuccess<T> extends Single<T> {

    public final SingleSource<T> source;

    public final ThrowingConsumer<? super T> onSuccess;

    /**
     * Constructs a SingleDoOnSuccess instance.
     * @param source the source Single instance
     * @param onSuccess the action to call when the source succeeds
     */
    public SingleDoOnSuccess(SingleSource<T> source, ThrowingConsumer<? super T> onSuccess) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        source.subscribe(new DoOnSuccessObserver<T>(observer, onSuccess));
    }

    public static final class DoOnSuccessObserver<T> implements SingleObserver<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final ThrowingConsumer<? super T> onSuccess;

        public Disposable upstream;

        public DoOnSuccessObserver(SingleObserver<? super T> actual, ThrowingConsumer<? super T> onSuccess) {
            this.downstream = actual;
            this.onSuccess = onSuccess;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so downstream receives this wrapper once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(T value) {
            // Downstream sees the value before the consumer runs, so a consumer failure cannot
            // turn the success into an error.
            downstream.onSuccess(value);

            try {
                onSuccess.accept(value);
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown; any other exception from
                // the consumer goes to RxJavaPlugins.onError.
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors skip the consumer entirely.
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            // upstream is set in onSubscribe before downstream is handed this wrapper, so it is
            // present by the time downstream can dispose.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

    }
}
