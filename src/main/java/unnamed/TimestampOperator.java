/*
 * Wraps each upstream item with the time since the previous item, or since subscription for the
 * first, in the given unit on the scheduler's clock. The subscriber records a start time in
 * onSubscribe and updates it on each onNext. Requests, cancellation and terminal signals pass
 * straight through. Each item gives exactly one Timed, so downstream demand maps one to one onto
 * upstream demand.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TimestampOperator<T> extends AbstractFlowable<T, Timed<T>> {
    public final Scheduler scheduler;

    public final TimeUnit unit;

    public TimestampOperator(Flowable<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Subscriber<? super Timed<T>> s) {
        source.subscribe(new TimestampSubscriber<>(s, unit, scheduler));
    }

    public static final class TimestampSubscriber<T> implements FlowableSubscriber<T>, Subscription {

        public final Subscriber<? super Timed<T>> downstream;

        public final Scheduler scheduler;

        public final TimeUnit unit;

        public Subscription upstream;

        public long lastTimestamp;

        public TimestampSubscriber(Subscriber<? super Timed<T>> downstream, TimeUnit unit, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                // The start time is taken before downstream is told. So a first item at 1500 ms
                // after a start at 1000 ms carries 500.
                this.lastTimestamp = scheduler.now(unit);
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long now = scheduler.now(unit);
            long last = lastTimestamp;
            // Each item reads the clock once, and that reading becomes the next baseline. The
            // deltas therefore add up to the time from subscription to the latest item.
            lastTimestamp = now;
            long delta = now - last;

            downstream.onNext(new Timed<>(t, delta, unit));
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
