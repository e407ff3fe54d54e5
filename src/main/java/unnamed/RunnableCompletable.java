package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A completable which executes a Runnable once per incoming observer.
 */
public final class RunnableCompletable extends BaseActionHandler {
    public final Runnable runnable;

    public RunnableCompletable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void subscribeActual(ActionContext observer) {
        Disposable d = Disposables.empty();
        // onSubscribe comes first so the observer can dispose before or during run. Once disposed,
        // no terminal event is sent.
        observer.onSubscribe(d);
        try {
            runnable.run();
        } catch (Throwable e) {
            // Fatal errors propagate instead of reaching onError.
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
