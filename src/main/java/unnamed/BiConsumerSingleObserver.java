/*
 * Hands the one result or error of a single-value source to a two-argument callback: the value
 * with a null error on success, or a null value with the error on failure. The object also holds
 * its upstream: onSubscribe stores it once, dispose cancels it, and either terminal call marks it
 * disposed.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class BiConsumerSingleObserver<T> extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable {

    private static final long serialVersionUID = 4943102778943297569L;

    public final BiConsumer<? super T, ? super Throwable> consumer;

    public BiConsumerSingleObserver(BiConsumer<? super T, ? super Throwable> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Marking disposed first makes isDisposed true while the callback runs; if the
            // callback throws, its error is combined with the original one and sent to the global
            // error hook.
            lazySet(DisposableHelper.DISPOSED);
            consumer.accept(null, e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSuccess(T t) {
        try {
            lazySet(DisposableHelper.DISPOSED);
            consumer.accept(t, null);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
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
