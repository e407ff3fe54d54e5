package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link SingleObserver} implementation that consumes the success and error events
 * via {@link ThrowingConsumer}s and allows disposing the sequence.
 *
 * @param <T> the success value type
 */
public final class ConsumerSingleObserver<T>
        extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable, LambdaConsumerIntrospection {

    /**
     * Needed because AtomicReference is Serializable.
     */
    private static final long serialVersionUID = -7012088219455310787L;

    public final ThrowingConsumer<? super T> onSuccessConsumer;

    public final ThrowingConsumer<? super Throwable> onErrorConsumer;

    /**
     * Creates a {@link ConsumerSingleObserver} instance with the given consumers.
     *
     * @param onSuccessConsumer consumer called with the success value of onSuccess
     * @param onErrorConsumer   consumer Called with the error if onError is called
     */
    public ConsumerSingleObserver(ThrowingConsumer<? super T> onSuccessConsumer,
                                  ThrowingConsumer<? super Throwable> onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // From here on isDisposed() is true, even inside the consumer; lazySet only overwrites the
        // held Disposable and does not dispose it.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccessConsumer.accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the consumer's own failure travel together, so neither is
            // lost.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public boolean hasCustomOnError() {
        // Compared by identity, so only the exact Functions.ON_ERROR_MISSING instance makes this return false.
        return onErrorConsumer != Functions.ON_ERROR_MISSING;
    }
}
