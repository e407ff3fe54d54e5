/*
 * Sits between a Flowable and its Subscriber. Data and terminal signals are forwarded one to one,
 * and the downstream's requests and cancellation go back up through the stored upstream
 * subscription. onSubscribe must run first, since request and cancel read upstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Passes every signal, request and cancel straight through, hiding the upstream's identity from
 * the downstream.
 */
public final class ObserverAdapter<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public Subscription upstream;

    public ObserverAdapter(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // SubscriptionHelper.validate rejects a null subscription, and it rejects and cancels a
        // second one once upstream is set, so only the first subscription reaches the downstream.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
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
