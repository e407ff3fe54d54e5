/*
 * Relays items from a Flowable until the predicate first returns true; that item is still passed
 * downstream, and then upstream is cancelled and the stream completes. subscribeActual wraps each
 * downstream subscriber in a TakeUntilObserver. The wrapper is also handed downstream as its
 * Subscription, so request and cancel go straight to upstream. The done flag ensures at most one
 * terminal signal reaches downstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ObservableTakeUntil<T> extends AbstractFlowable<T, T> {
    public final Predicate<? super T> predicate;

    public ObservableTakeUntil(Flowable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new TakeUntilObserver<T>(s, predicate));
    }
    public static final class TakeUntilObserver<T> implements FlowableSubscriber<T>, Subscription {
        public final Subscriber<? super T> downstream;

        public final Predicate<? super T> stopPredicate;

        public Subscription upstream;

        public boolean done;

        public TakeUntilObserver(Subscriber<? super T> actual, Predicate<? super T> stopPredicate) {
            this.downstream = actual;
            this.stopPredicate = stopPredicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // The item is emitted before it is tested, so the item that stops the stream is
            // included.
            downstream.onNext(t);

            boolean b;

            try {
                b = stopPredicate.test(t);
            } catch (Throwable e) {
                // A non-fatal predicate error cancels upstream and ends the stream with onError;
                // the item has already gone downstream by then.
                Exceptions.throwIfFatal(e);

                upstream.cancel();
                onError(e);
                return;
            }

            // done is set before cancelling, so any upstream signals that still arrive are
            // ignored, or routed to the global handler for errors.
            if (b) {
                done = true;
                upstream.cancel();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after termination cannot be delivered downstream again, so it goes to
            // RxJavaPlugins instead of being dropped.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            downstream.onComplete();
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }
    }
}
