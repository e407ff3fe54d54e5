package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Calls onErrorAction on both terminal paths: with the error on failure, and with null on
 * completion. The consumer must therefore accept null.
 */
public final class CompletableOnError extends BaseActionHandler {
    public final ActionCallback upstream;

    public final ThrowingConsumer<? super Throwable> onErrorAction;

    public CompletableOnError(ActionCallback upstream, ThrowingConsumer<? super Throwable> onErrorAction) {
        this.upstream = upstream;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void subscribeActual(ActionContext s) {
        upstream.run(new OnErrorObserver(s));
    }

    public final class OnErrorObserver implements ActionContext {
        public final ActionContext downstream;

        public OnErrorObserver(ActionContext observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            // If the action throws, downstream receives a CompositeException holding the original
            // error and the action's error.
            Throwable ex = e;
            try {
                onErrorAction.accept(e);
            } catch (Throwable ex2) {
                Exceptions.b(ex2);
                ex = new CompositeException(e, ex2);
            }
            downstream.onError(ex);
        }

        @Override
        public void onComplete() {
            // A throw from the action turns completion into an error, and downstream.onComplete is
            // never called.
            try {
                onErrorAction.accept(null);
            } catch (Throwable ex) {
                Exceptions.b(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();
        }
    }
}
