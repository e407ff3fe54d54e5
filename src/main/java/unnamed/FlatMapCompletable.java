/*
 * Completable operator that maps each Flowable item to a CompletableSource and runs the inners
 * concurrently, up to maxConcurrency at a time. MainObserver requests that many items up front and
 * one more whenever a unit finishes, counting pending work in its own AtomicInteger. InnerObserver
 * reports back into MainObserver's onComplete and onError, so upstream and inner terminations
 * share one counting path. Errors collect in an AtomicThrowable and either end the chain at once
 * or wait for all work, depending on delayErrors.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableFlatMapCompletable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

/**
 * Maps each upstream item to an CompletableSource and runs them together. Downstream terminates once
 * the source and every inner have finished.
 */
public final class FlatMapCompletable<T> extends Completable implements FuseToFlowable<T> {

    public final Flowable<T> source;

    public final ThrowingFunction<? super T, ? extends CompletableSource> mapper;

    public final boolean delayErrors;

    public final int maxConcurrency;

    public FlatMapCompletable(Flowable<T> source, ThrowingFunction<? super T, ? extends CompletableSource> mapper, boolean delayErrors, int maxConcurrency) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        // Each subscription gets its own MainObserver, so counter, errors and inner set are never
        // shared; maxConcurrency becomes its prefetch.
        source.subscribe(new MainObserver<T>(s, mapper, delayErrors, maxConcurrency));
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableFlatMapCompletable<>(source, mapper, delayErrors, maxConcurrency));
    }

    public static final class MainObserver<T>
            extends AtomicInteger implements FlowableSubscriber<T>, Disposable {

        private static final long serialVersionUID = 8443155186132538303L;

        public final CompletableObserver downstream;

        public final ThrowingFunction<? super T, ? extends CompletableSource> mapper;

        public final boolean delayErrors;

        public final CompositeDisposable set;

        public final AtomicThrowable errors;

        public final int prefetch;

        public Subscription upstream;

        public volatile boolean cancelled;

        public MainObserver(CompletableObserver observer,
                     ThrowingFunction<? super T, ? extends CompletableSource> mapper,
                     boolean delayErrors, int prefetch) {
            this.downstream = observer;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.set = new CompositeDisposable();
            this.prefetch = prefetch;
            // The counter starts at 1 to stand for the still-active upstream; each subscribed
            // inner adds 1, and downstream terminates only when it falls back to 0.
            this.lazySet(1);
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription, so upstream is assigned only once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                int p = prefetch;
                // Integer.MAX_VALUE means unbounded concurrency, so everything is requested at
                // once and later request(1) calls are skipped; otherwise p items are requested,
                // e.g. 4 when maxConcurrency is 4.
                if (p == Integer.MAX_VALUE) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.request(p);
                }
            }
        }

        @Override
        public void onNext(T t) {
            CompletableSource cs;

            try {
                cs = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other mapper failure cancels upstream and goes
                // through onError, whose decrement is the upstream's own since no inner was
                // counted.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            // Incremented before subscribing, so an inner that completes synchronously inside
            // cs.subscribe cannot drive the count to 0 while this item is still being set up.
            getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // Once disposed, set.add returns false and cancelled is true, so no further inner is
            // started.
            if (!cancelled && set.add(inner)) {
                cs.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable t) {
            // addThrowable fails once the holder has been terminated, so a late error goes to the
            // global RxJavaPlugins handler instead of downstream.
            if (errors.addThrowable(t)) {
                if (delayErrors) {
                    // Delayed mode treats an error like a finished unit: with count 3 (upstream
                    // plus two inners) an inner error leaves 2 and asks for one replacement item;
                    // the collected error is emitted when the count reaches 0.
                    if (decrementAndGet() == 0) {
                        t = errors.terminate();
                        downstream.onError(t);
                    } else if (prefetch != Integer.MAX_VALUE) {
                        upstream.request(1);
                    }
                } else {
                    dispose();
                    // getAndSet(0) lets only the first failing path see a positive count, so
                    // downstream.onError fires once even if upstream and an inner fail together.
                    if (getAndSet(0) > 0) {
                        t = errors.terminate();
                        downstream.onError(t);
                    }
                }
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // Runs for upstream completion and, through innerComplete, for each inner; on the last
            // decrement a collected error wins over completion.
            if (decrementAndGet() == 0) {
                Throwable ex = errors.terminate();
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
            } else if (prefetch != Integer.MAX_VALUE) {
                // A finished unit frees a slot, so one more item is requested to keep up to
                // maxConcurrency inners running.
                upstream.request(1);
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.cancel();
            set.dispose();
        }

        public void innerError(InnerObserver inner, Throwable e) {
            set.delete(inner);
            onError(e);
        }

        public void innerComplete(InnerObserver inner) {
            set.delete(inner);
            onComplete();
        }

        @Override
        public boolean isDisposed() {
            return set.isDisposed();
        }

        public final class InnerObserver extends AtomicReference<Disposable>
                implements CompletableObserver, Disposable {

            private static final long serialVersionUID = 8606673141535671828L;

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce keeps the first Disposable; disposing the set later reaches it through
                // dispose below.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

        }

    }

}
