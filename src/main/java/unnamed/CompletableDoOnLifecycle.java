/*
 * Wraps a Completable so that callbacks run at each lifecycle point: subscription, error,
 * completion, termination and disposal. subscribeActual places a DoOnLifecycleObserver between the
 * upstream source and the subscriber, which forwards signals and runs the matching actions around
 * them. On error, onErrorAction and onAfterCompleteAction run before downstream.onError. On
 * completion, onCompleteAction and onAfterCompleteAction run before downstream.onComplete, and
 * after either signal onTerminateAction runs. Failures in onTerminateAction and onDisposeAction go
 * to RxJavaPlugins.onError instead of the subscriber.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableDoOnLifecycle extends Completable {
    /**
     * Every action field is called without a null check, so each must be supplied non-null.
     */
    public final CompletableSource upstream;
    public final ThrowingConsumer<? super Disposable> onSubscribeAction;
    public final ThrowingConsumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Action onAfterCompleteAction;
    public final Action onTerminateAction;
    public final Action onDisposeAction;

    public CompletableDoOnLifecycle(CompletableSource upstream, ThrowingConsumer<? super Disposable> onSubscribeAction,
                                    ThrowingConsumer<? super Throwable> onErrorAction, Action onCompleteAction,
                                    Action onAfterCompleteAction, Action onTerminateAction, Action onDisposeAction) {
        this.upstream = upstream;
        this.onSubscribeAction = onSubscribeAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onAfterCompleteAction = onAfterCompleteAction;
        this.onTerminateAction = onTerminateAction;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        upstream.subscribe(new DoOnLifecycleObserver(s));
    }

    public final class DoOnLifecycleObserver implements CompletableObserver, Disposable {
        public final CompletableObserver downstream;

        /**
         * Null until onSubscribe accepts the upstream; set to DISPOSED when onSubscribeAction
         * fails, which sends later terminal signals down their early-exit paths.
         */
        public Disposable upstreamDisposable;

        public DoOnLifecycleObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If onSubscribeAction throws, the upstream is cancelled, and EmptyDisposable.error
            // gives the subscriber an onSubscribe followed by onError, so it never sees this
            // wrapper.
            try {
                onSubscribeAction.accept(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                upstreamDisposable = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, downstream);
                return;
            }

            // validate accepts d only while no disposable is set; a second one is disposed and
            // reported, so downstream.onSubscribe runs at most once.
            if (DisposableHelper.validate(upstreamDisposable, d)) {
                upstreamDisposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // After a failed onSubscribe, the error is handed to RxJavaPlugins.onError instead of
            // downstream.
            if (upstreamDisposable == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(e);
                return;
            }

            // If either action throws, the subscriber gets a CompositeException holding the
            // original error first and the action's failure second.
            Throwable ex = e;
            try {
                onErrorAction.accept(e);
                onAfterCompleteAction.run();
            } catch (Throwable ex2) {
                Exceptions.throwIfFatal(ex2);
                ex = new CompositeException(e, ex2);
            }

            downstream.onError(ex);

            runFinally();
        }

        @Override
        public void onComplete() {
            if (upstreamDisposable == DisposableHelper.DISPOSED) {
                return;
            }

            // If either action throws, that exception replaces completion and runFinally is
            // skipped, so onTerminateAction does not run on this path.
            try {
                onCompleteAction.run();
                onAfterCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

        /**
         * onDisposeAction runs before the upstream is disposed; its failure is reported to
         * RxJavaPlugins and does not stop the disposal.
         */
        @Override
        public void dispose() {
            try {
                onDisposeAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }

            upstreamDisposable.dispose();
        }

        /**
         * Called after the downstream terminal signal, so a failure here cannot change what the
         * subscriber already received.
         */
        public void runFinally() {
            try {
                onTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
