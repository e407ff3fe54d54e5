/*
 * A Single that fails each subscriber with a Throwable obtained from the supplier at subscription
 * time.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class SingleErrorCallable<T> extends Single<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public SingleErrorCallable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        Throwable error;
        try {
            // A null result becomes a NullPointerException, and any exception thrown by call() is
            // itself delivered as the error. Fatal errors are rethrown by throwIfFatal instead.
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            error = t;
            Exceptions.throwIfFatal(t);
        }
        // Calls onSubscribe with an empty disposable and then onError, keeping the Single call
        // order.
        EmptyDisposable.error(error, observer);
    }
}
