/*
 * Flowable operator that runs side-effect callbacks for each value, for an error, for completion,
 * and after termination, and forwards every signal downstream unchanged. The two nested
 * subscribers hold the same logic: one for plain subscribers and one for conditional subscribers.
 * A callback that throws in onNext or onComplete cancels upstream and turns into an error through
 * fail, which goes through this class's onError. When the stream is fused, the value and
 * completion callbacks run inside poll instead of onNext.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

/**
 * Calls consumers for the associated event types.
 *
 * @param <T> the value type
 */
public final class DoOnEachOperator<T> extends AbstractFlowable<T, T> {

    /**
     * All four callbacks are invoked with no null checks, so none of them may be null.
     */
    public final ThrowingConsumer<? super T> onNextConsumer;

    public final ThrowingConsumer<? super Throwable> onErrorConsumer;

    public final Action onCompleteAction;

    /**
     * Runs once the terminal signal has been handed downstream; its own failures go to
     * RxJavaPlugins.onError because downstream has already terminated.
     */
    public final Action onAfterTerminateAction;

    public DoOnEachOperator(Flowable<T> source,
                            ThrowingConsumer<? super T> onNextConsumer,
                            ThrowingConsumer<? super Throwable> onErrorConsumer,
                            Action onCompleteAction,
                            Action onAfterTerminateAction) {
        super(source);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // A ConditionalSubscriber gets the conditional wrapper so its tryOnNext path is kept; any
        // other subscriber gets the plain one.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(
                    new ConditionalDoOnEachSubscriber<>(
                            (ConditionalSubscriber<? super T>) s,
                            onNextConsumer, onErrorConsumer, onCompleteAction, onAfterTerminateAction));
        } else {
            source.subscribe(
                    new DoOnEachSubscriber<>(
                            s,
                            onNextConsumer, onErrorConsumer, onCompleteAction, onAfterTerminateAction));
        }
    }

    public static final class DoOnEachSubscriber<T> extends BasicFuseableSubscriber<T, T> {

        public final ThrowingConsumer<? super T> onNextConsumer;

        public final ThrowingConsumer<? super Throwable> onErrorConsumer;

        public final Action onCompleteAction;

        public final Action onAfterTerminateAction;

        public DoOnEachSubscriber(Subscriber<? super T> actual,
                           ThrowingConsumer<? super T> onNextConsumer,
                           ThrowingConsumer<? super Throwable> onErrorConsumer,
                           Action onCompleteAction,
                           Action onAfterTerminateAction) {
            super(actual);
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminateAction = onAfterTerminateAction;
        }

        @Override
        public void onNext(T t) {
            // After a terminal signal, late values are dropped without running the callback.
            if (done) {
                return;
            }
            // In fused mode onNext only means that data is ready: sourceMode 1 is SYNC and 2 is
            // ASYNC. Downstream then pulls through poll, which runs the callback.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                // fail cancels upstream and calls this onError, so onErrorConsumer sees the
                // callback's exception and the value is never forwarded.
                fail(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // A second error after termination does not reach downstream; it goes to
            // RxJavaPlugins.onError instead.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            // Ensures downstream gets exactly one error: the original one, or a CompositeException
            // of it and the consumer's failure.
            boolean relay = true;

            // done is set before the consumer runs, so any signal the consumer triggers on this
            // subscriber is treated as late.
            done = true;

            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(t, ex));
                relay = false;
            }

            if (relay) {
                downstream.onError(t);
            }

            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            // done is still false if this action throws, so fail's call to onError goes through,
            // and downstream gets that error instead of completion.
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            done = true;

            downstream.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            T v;
            try {
                // Pulls from the upstream fused queue; a failure there is reported to
                // onErrorConsumer before it is rethrown to the caller.
                v = qs.poll();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If onErrorConsumer also throws, both errors are thrown together; otherwise
                // ExceptionHelper.wrapOrThrow(ex) is thrown.
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable ex1) {
                    throw new CompositeException(ex, ex1);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            if (v != null) {
                try {
                    // If the callback throws, onErrorConsumer is told, the exception is rethrown
                    // from poll, and the finally block runs the after-terminate action either way.
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    try {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable ex1) {
                            throw new CompositeException(ex, ex1);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        onAfterTerminateAction.run();
                    }
                }

                onAfterTerminateAction.run();
            } else if (sourceMode == 1) {
                onCompleteAction.run();
                onAfterTerminateAction.run();
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            // Upstream fusion is declined when the requested mode has the BOUNDARY flag, so the
            // callbacks never run on a thread other than the one emitting.
            return transitiveBoundaryFusion(mode);
        }
    }

    /**
     * Same behaviour as DoOnEachSubscriber, for a downstream that accepts values conditionally
     * through tryOnNext.
     */
    public static final class ConditionalDoOnEachSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {

        public final ThrowingConsumer<? super T> onNextConsumer;

        public final ThrowingConsumer<? super Throwable> onErrorConsumer;

        public final Action onCompleteAction;

        public final Action onAfterTerminateAction;

        public ConditionalDoOnEachSubscriber(ConditionalSubscriber<? super T> actual,
                                      ThrowingConsumer<? super T> onNextConsumer,
                                      ThrowingConsumer<? super Throwable> onErrorConsumer,
                                      Action onCompleteAction,
                                      Action onAfterTerminateAction) {
            super(actual);
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminateAction = onAfterTerminateAction;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returning false after termination tells upstream the value was not consumed.
            if (done) {
                return false;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                fail(ex);
                return false;
            }

            // Downstream's answer is passed back, so a value it rejects does not use up a request,
            // although the callback has already seen it.
            return downstream.tryOnNext(t);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        /**
         * Mirrors DoOnEachSubscriber.onError: a single error goes downstream, and after-terminate
         * failures go to RxJavaPlugins.
         */
        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            boolean relay = true;

            done = true;

            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(t, ex));
                relay = false;
            }

            if (relay) {
                downstream.onError(t);
            }

            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        /**
         * Mirrors DoOnEachSubscriber.onComplete: done is set only once onCompleteAction has
         * succeeded.
         */
        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            done = true;

            downstream.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        /**
         * Mirrors DoOnEachSubscriber.poll, with callbacks running as the downstream drains the
         * fused queue.
         */
        @Nullable
        @Override
        public T poll() throws Exception {
            T v;
            try {
                v = qs.poll();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable ex1) {
                    throw new CompositeException(ex, ex1);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    try {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable ex1) {
                            throw new CompositeException(ex, ex1);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        onAfterTerminateAction.run();
                    }
                }

                onAfterTerminateAction.run();
            } else if (sourceMode == 1) {
                onCompleteAction.run();
                onAfterTerminateAction.run();
            }
            return v;
        }
    }
}
