/*
 * Wraps a downstream Observer, running a consumer when the subscription arrives and an Action when
 * it is disposed, and forwarding events in between. onSubscribe must come first, since it sets
 * upstream, which dispose and isDisposed read.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final ThrowingConsumer<? super Disposable> onSubscribeAction;
    public final Action onDisposeAction;
    public Disposable upstream;

    public CallbackObserver(Observer<? super T> actual,
                            ThrowingConsumer<? super Disposable> onSubscribe, Action onDispose) {
        this.downstream = actual;
        this.onSubscribeAction = onSubscribe;
        this.onDisposeAction = onDispose;
    }

    @Override
    public void dispose() {
        // The dispose action runs first; a non-fatal failure in it goes to RxJavaPlugins so the
        // upstream is still disposed.
        try {
            this.onDisposeAction.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {

        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        if (this.upstream != DisposableHelper.DISPOSED) {
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable ex) {
        if (this.upstream != DisposableHelper.DISPOSED) {
            this.downstream.onError(ex);
        } else {
            // After a failed subscribe the downstream has already had its error, so a later one
            // goes to the global handler.
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onNext(T value) {
        this.downstream.onNext(value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            this.onSubscribeAction.accept(disposable);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);

            // Disposing the source and marking upstream DISPOSED makes later onComplete calls a
            // no-op and reroutes later errors.
            disposable.dispose();
            upstream = DisposableHelper.DISPOSED;

            // Gives downstream an empty Disposable and then the error, so it still sees
            // onSubscribe before onError.
            EmptyDisposable.error(ex, this.downstream);
            return;
        }
        // validate refuses a second subscription and disposes the new Disposable, so downstream is
        // subscribed only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
