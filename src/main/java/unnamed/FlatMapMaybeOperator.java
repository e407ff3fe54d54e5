/*
 * Maps every upstream value to a MaybeSource, subscribes to all of them at once and forwards their
 * success values downstream in arrival order. The observer's own AtomicInteger value is the
 * work-in-progress counter that lets one thread emit at a time. The separate active counter tracks
 * the upstream plus every inner source still running. A success value goes straight to downstream
 * when no thread is emitting; otherwise it is put into a lazily created shared queue that the
 * drain loop empties. Errors are collected in ErrorSlot: with delayErrors false the first one ends
 * the stream and cancels everything, otherwise it is delivered once upstream and all inners have
 * finished.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the values of the source onto MaybeSources, subscribes to them and
 * emits their success values until the source and all inner sources complete.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public final class FlatMapMaybeOperator<T, R> extends AbstractObservable<T, R> {

    /**
     * Applied once per upstream value on the upstream's thread; a throw or null result ends the
     * upstream.
     */
    public final ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper;
    /**
     * When true, the first error is held until upstream and all inner sources are done; when false
     * it is emitted as soon as a drain runs.
     */
    public final boolean delayErrors;

    public FlatMapMaybeOperator(ObservableSource<T> source, ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super R> actual) {
        // A new FlatMapMaybeObserver per subscriber, so no counters or queue are shared between
        // subscriptions.
        source.subscribe(new FlatMapMaybeObserver<>(actual, mapper, delayErrors));
    }

    public static final class FlatMapMaybeObserver<T, R> extends AtomicInteger
    implements Observer<T>, Disposable {

        private static final long serialVersionUID = 8600231336733376951L;

        public final Observer<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper;
        public final boolean delayErrors;
        /**
         * Holds one InnerObserver per running inner source, so disposing it cancels them all; each
         * inner removes itself on its terminal signal.
         */
        public final CompositeDisposable disposables;
        public final ErrorSlot errors;

        /**
         * Starts at 1 for the upstream itself, gains one per inner subscribed in onNext, and loses
         * one per upstream termination and per inner terminal signal; zero means no more values
         * can arrive.
         */
        public final AtomicInteger active;

        /**
         * Stays null until a success arrives while another thread is emitting, so streams that
         * never contend never allocate a queue.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        public Disposable upstream;

        public volatile boolean disposed;

        public FlatMapMaybeObserver(Observer<? super R> actual, ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            super();
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.disposables = new CompositeDisposable();
            this.errors = new ErrorSlot();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        /**
         * Only the caller that moves the counter from 0 runs the loop; any other caller just
         * raises it, which makes the running loop go round again.
         */
        public void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            final Observer<? super R> actual = this.downstream;
            final AtomicInteger n = this.active;
            final AtomicReference<SpscLinkedArrayQueue<R>> qr = this.queue;

            // Counts the requests already seen: if another thread raised the counter from 1 to 2
            // mid-pass, addAndGet(-1) leaves 1 and the loop runs again, and the next empty pass
            // brings it to 0 and exits.
            int missed = 1;

            for (;;) {

                if (disposed) {
                    clear();
                    return;
                }

                // In eager mode the first error wins over any queued values, which are dropped
                // before onError.
                if (!delayErrors && errors.get() != null) {
                    Throwable ex = errors.getException();
                    clear();

                    actual.onError(ex);
                    return;
                }

                // Read before polling: a success is queued before active drops, so if active was
                // already zero, an empty poll means no value can still be arriving.
                boolean d = n.get() == 0;

                SpscLinkedArrayQueue<R> q = qr.get();

                R v = q != null ? q.poll() : null;

                boolean empty = v == null;

                if (d && empty) {
                    Throwable ex = errors.getException();

                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                    return;
                }

                // Nothing to emit right now: release the counter by the amount seen, and stop only
                // when no other thread has asked for a drain in the meantime.
                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    actual.onNext(v);
                }
            }
        }

        public void clear() {
            SpscLinkedArrayQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        /**
         * Compare-and-set loop; if another thread installs a queue first, the next pass returns
         * that one, so every producer shares a single queue.
         */
        public SpscLinkedArrayQueue<R> getOrCreateQueue() {
            for (;;) {
                SpscLinkedArrayQueue<R> current = queue.get();
                if (current != null) {
                    return current;
                }
                current = new SpscLinkedArrayQueue<>(Observable.bufferSize());
                if (queue.compareAndSet(null, current)) {
                    return current;
                }
            }
        }

        @Override
        public void dispose() {
            // The flag is set before disposing, so a drain loop running on another thread stops at
            // its next check.
            disposed = true;
            upstream.dispose();
            disposables.dispose();
        }

        /**
         * Fast path: when no drain is running, this thread claims the counter and checks
         * termination itself; if another thread asked for work while it held the counter,
         * decrementAndGet stays above zero and the full loop runs.
         */
        public void innerComplete(InnerObserver inner) {
            disposables.delete(inner);
            if (get() == 0) {
                if (compareAndSet(0, 1)) {

                    boolean d = active.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = errors.getException();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();
                    return;
                }
            }

            active.decrementAndGet();
            drain();
        }

        /**
         * Only the first error is stored; any later error goes to RxJavaPlugins.onError instead,
         * because the downstream can receive a single terminal signal.
         */
        public void innerError(InnerObserver inner, Throwable ex) {
            disposables.delete(inner);
            if (errors.trySetException(ex)) {
                if (!delayErrors) {
                    upstream.dispose();
                    disposables.dispose();
                }
                active.decrementAndGet();
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        /**
         * Fast path emits the value directly on the inner's thread while holding the counter; if
         * another drain is running, the value is queued instead.
         */
        public void innerSuccess(InnerObserver inner, R value) {
            disposables.delete(inner);
            if (get() == 0) {
                if (compareAndSet(0, 1)) {

                    downstream.onNext(value);

                    boolean d = active.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = errors.getException();

                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();
                    return;
                }
            }

            SpscLinkedArrayQueue<R> q = getOrCreateQueue();

            // The queue is single-producer, but several inner sources can succeed at once on
            // different threads, so offers are serialized on the queue itself.
            synchronized (q) {
                q.offer(value);
            }
            // Active drops only after the offer, which keeps the drain loop's
            // read-active-then-poll check valid.
            active.decrementAndGet();
            if (getAndIncrement() != 0) {
                return;
            }

            drainLoop();
        }

        @Override
        public void onComplete() {
            // Removes the upstream's initial 1; the stream completes once every inner has finished
            // too.
            active.decrementAndGet();
            drain();
        }

        @Override
        public void onError(Throwable e) {
            active.decrementAndGet();
            if (errors.trySetException(e)) {
                if (!delayErrors) {
                    // Eager mode cancels every running inner source; the upstream has already
                    // terminated, so it needs no dispose call.
                    disposables.dispose();
                }
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onNext(T t) {

            MaybeSource<? extends R> ms;

            try {
                ms = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Raised before subscribing: with upstream still active (1), an inner that succeeds
            // synchronously takes active from 2 to 1, not 1 to 0, so the stream cannot end early.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // An inner is not subscribed once the operator is disposed or the composite refuses
            // it.
            if (!disposed && disposables.add(inner)) {
                ms.subscribe(inner);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so upstream is set once and downstream sees
            // this observer as its Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * Keeps its own upstream Disposable, so removing or disposing it through the composite
         * cancels just that inner source; each signal is passed to the parent with this instance.
         */
        public final class InnerObserver extends AtomicReference<Disposable>
        implements MaybeObserver<R>, Disposable {

            private static final long serialVersionUID = -502562646270949838L;

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce stores the inner source's Disposable only if none is set, so a dispose
                // that arrives first still cancels the inner source.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                innerSuccess(this, value);
            }
        }
    }
}
