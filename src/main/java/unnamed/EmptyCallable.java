/*
 * An Observable that emits nothing and completes as soon as it is subscribed. As a ScalarCallable
 * whose call returns null, it also signals to RxJava that the source is empty.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyCallable extends Observable<Object> implements ScalarCallable<Object> {

    /**
     * Singleton instance of this stateless callable.
     */
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

}
