/*
 * Turns a Future into a Maybe by blocking the subscribing thread on get: a non-null result becomes
 * onSuccess, a null one onComplete, and any failure onError.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSingle<T> extends Maybe<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);

        // Downstream may dispose inside onSubscribe; then get is never called.
        if (d.isDisposed()) return;

        T v;
        try {
            long timeout = this.timeout;
            // A timeout of zero or less waits without limit.
            if (timeout <= 0L) {
                v = future.get();
            } else {
                v = future.get(timeout, unit);
            }
        } catch (Throwable ex) {
            Throwable t = ex;
            // Unwraps so the observer sees the task's own failure; timeouts and interrupts are
            // passed on as they are.
            if (t instanceof ExecutionException) {
                t = t.getCause();
            }
            // Fatal errors are rethrown instead of being delivered.
            Exceptions.throwIfFatal(t);
            if (!d.isDisposed()) {
                observer.onError(t);
            }
            return;
        }

        if (d.isDisposed()) return;
        if (v == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(v);
        }
    }
}
