package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link SingleObserver} implementation that consumes the success and error events
 * via {@link ThrowingConsumer}s and allows disposing the sequence.
 *
 * @param <T> the success value type
 */
public final class ConsumerSingleObserver<T>
        extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable, ConsumerIntrospection {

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
        DisposableHelper.l(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // From here on isDisposed() is true, even inside the consumer; lazySet only overwrites the
        // held Disposable and does not dispose it.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccessConsumer.accept(value);
        } catch (Throwable ex) {
            Exceptions.b(ex);
            RxJavaPlugins.Y(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.b(ex);
            // The original error and the consumer's own failure travel together, so neither is
            // lost.
            RxJavaPlugins.Y(new CompositeException(e, ex));
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.c(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public boolean hasCustomOnError() {
        // Compared by identity, so only the exact Functions.f instance makes this return false.
        return onErrorConsumer != Functions.f;
    }
}
