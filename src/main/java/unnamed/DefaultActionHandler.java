/*
 * A shared singleton Completable that, on every subscription, hands the observer an empty
 * disposable and then completes at once.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class DefaultActionHandler extends Completable {

    public static final Completable INSTANCE = new DefaultActionHandler();

    @Override
    public void subscribeActual(CompletableObserver context) {
        EmptyDisposable.complete(context);
    }
}
