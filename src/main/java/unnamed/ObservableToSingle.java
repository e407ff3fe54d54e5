package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Drops the success value, so subscribers see only completion or error. toSingle instead wraps the
 * same source as a Single.
 */
public final class ObservableToSingle<T> extends BaseActionHandler implements SingleConvertible<T> {

    public final SingleSource<T> source;

    public ObservableToSingle(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ActionContext observer) {
        source.subscribe(new CompletableObserver<T>(observer));
    }

    @Override
    public Single2<T> toSingle() {
        return RxJavaPlugins.onAssembly(new SingleFromSource<>(source));
    }

    public static final class CompletableObserver<T>
            implements Observer<T>, Disposable {

        public final ActionContext downstream;

        public Disposable upstream;

        public CompletableObserver(ActionContext actionContext) {
            this.downstream = actionContext;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Marking DISPOSED after a terminal event keeps a later dispose() from reaching the
            // finished upstream, and isDisposed() then reports true.
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Dispose first, then mark, so the real upstream is the one cancelled.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
