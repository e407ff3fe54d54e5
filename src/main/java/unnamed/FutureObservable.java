/*
 * Wraps a Future as a Flowable that emits its single result. On subscription it blocks the
 * subscribing thread in get, using the timeout only when a unit is given, then completes with the
 * value or signals the error.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

public final class FutureObservable<T> extends Flowable<T> {

    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }
    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // The subscription holds the value until the subscriber requests it and reports
        // cancellation.
        DeferredScalarSubscription<? super T> dst = new DeferredScalarSubscription<>(s);
        s.onSubscribe(dst);

        T v;
        try {
            if (unit != null) {
                v = future.get(timeout, unit);
            } else {
                v = future.get();
            }
        } catch (Throwable ex) {
            // Fatal errors are rethrown instead of being delivered, and a cancelled subscriber
            // gets no error.
            Exceptions.throwIfFatal(ex);
            if (!dst.isCancelled()) {
                s.onError(ex);
            }
            return;
        }
        // Reactive streams forbid null items, so a null result becomes an error.
        if (v == null) {
            s.onError(new NullPointerException(
                    "The future returned null"));
        } else {
            dst.complete(v);
        }
    }
}
