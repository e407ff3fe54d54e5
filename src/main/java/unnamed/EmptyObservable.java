package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable extends Single<Object> {

    public static final Single<Object> EMPTY = new EmptyObservable();

    /**
     * Calls only onSubscribe and never emits success or error.
     */
    @Override
    public void subscribeActual(SingleObserver<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }

}
