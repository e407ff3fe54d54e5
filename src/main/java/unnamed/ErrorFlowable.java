package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

/**
 * Signals the Throwable returned by the callable to each Subscriber; a null result or a
 * throwing callable is signalled as the error instead.
 *
 * @param <T> the value type of the flow, irrelevant
 */
public final class ErrorFlowable<T> extends Flowable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorFlowable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Throwable error;

        try {
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            // Fatal errors are rethrown here. Any other throwable from call(), including the null
            // check's, becomes the error that is signalled.
            Exceptions.throwIfFatal(t);
            error = t;
        }

        EmptySubscription.error(error, s);
    }
}
