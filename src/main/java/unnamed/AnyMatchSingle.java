/*
 * Turns a Flowable into a Single<Boolean> that succeeds with true as soon as one item passes the
 * predicate, and with false if the source completes with no match. subscribeActual wraps each
 * downstream observer in a new AnyMatchObserver, which requests every item, tests each in turn,
 * and cancels the upstream on the first match or when the predicate throws. The done flag and the
 * CANCELLED sentinel stored in upstream make sure at most one terminal signal reaches the
 * downstream. isDisposed reads that same sentinel. fuseToFlowable gives the same check as a
 * Flowable.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableAny;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

/**
 * Checks if any value emitted by the source satisfies a predicate.
 */
public final class AnyMatchSingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {

    public final Flowable<T> source;

    public final Predicate<? super T> predicate;

    public AnyMatchSingle(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        // A fresh observer per subscription, so the done flag and upstream are never shared
        // between subscribers.
        source.subscribe(new AnyMatchObserver<T>(observer, predicate));
    }

    @Override
    public Flowable<Boolean> fuseToFlowable() {
        // Used when this Single is converted back to a Flowable: the same source and predicate go
        // into FlowableAny, passed through the RxJavaPlugins assembly hook.
        return RxJavaPlugins.onAssembly(new FlowableAny<T>(source, predicate));
    }

    public static final class AnyMatchObserver<T> implements FlowableSubscriber<T>, Disposable {

        public final SingleObserver<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        public Subscription upstream;

        public boolean done;

        public AnyMatchObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second Subscription while one is already held, so upstream is
            // only set once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                // The downstream gets this object as its Disposable before any request is made, so
                // it can dispose before the first item arrives.
                downstream.onSubscribe(this);

                // Requests an unbounded amount because items are only tested, never buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T item) {
            // Items that arrive after a match or a terminal signal are dropped.
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(item);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other failure cancels the source and goes through
                // onError, which sets done, so the downstream gets exactly one error.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                onError(ex);
                return;
            }

            if (b) {
                // done is set before cancelling, so late items or terminal signals from the source
                // are ignored or routed to the global handler.
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal signal cannot be delivered downstream, so it goes to the
                // global error handler.
                RxJavaPlugins.onError(t);
                return;
            }

            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // An empty source, or one that completes without any match, yields false.
            if (!done) {
                done = true;
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void dispose() {
            // After a terminal signal upstream already holds CANCELLED, so isDisposed reports true
            // from then on.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

    }

}
