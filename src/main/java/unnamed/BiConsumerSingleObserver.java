package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands a single result to one consumer, as (value, null) on success or (null, error) on failure.
 */
public final class BiConsumerSingleObserver<T> extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable {

    private static final long serialVersionUID = 4943102778943297569L;

    public final ResultConsumer<? super T, ? super Throwable> consumer;

    public BiConsumerSingleObserver(ResultConsumer<? super T, ? super Throwable> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Marked disposed before the consumer runs, so isDisposed is already true inside the
            // callback.
            lazySet(DisposableHelper.DISPOSED);
            consumer.accept(null, e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // A consumer that throws is reported together with the original error, so neither is
            // lost.
            ErrorPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSuccess(T t) {
        try {
            lazySet(DisposableHelper.DISPOSED);
            consumer.accept(t, null);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            ErrorPlugins.onError(ex);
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
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }
}
