/*
 * Completable that runs the wrapped Runnable synchronously on each subscription and then signals
 * completion or the thrown error, unless the observer has disposed first.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

/**
 * A completable which executes a Runnable once per incoming observer.
 */
public final class RunnableCompletable extends Completable {
    public final Runnable runnable;

    public RunnableCompletable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // The observer gets this Disposable before the Runnable runs, so disposing during run
        // suppresses the terminal signal but does not interrupt the Runnable.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            runnable.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
