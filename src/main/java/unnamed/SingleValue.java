/*
 * A Maybe that signals its stored value synchronously to every subscriber. call() exposes the same
 * value, so RxJava scalar shortcuts can read it without subscribing.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.fuseable.ScalarCallable;

/**
 * Signals a constant value.
 *
 * @param <T> the value type
 */
public final class SingleValue<T> extends Maybe<T> implements ScalarCallable<T> {

    public final T value;

    public SingleValue(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // onSubscribe must come before onSuccess. The empty disposable has nothing to cancel.
        observer.onSubscribe(Disposables.empty());
        observer.onSuccess(value);
    }

    @Override
    public T call() {
        return value;
    }
}
