/*
 * Base for a Flowable operator that stands between an upstream source and a downstream subscriber,
 * forwarding request, cancel, clear and isEmpty to the upstream. onSubscribe stores the upstream
 * subscription and also keeps it as a queue when it supports fusion. It hands itself downstream
 * only when checkPreconditions allows, and calls onStart after that. The done flag lets only the
 * first terminal signal through, and fail cancels the upstream before reporting an error.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    public final FlowableSubscriber<? super R> downstream;
    public Subscription subscription;
    public QueueSubscription<T> queue;
    public boolean done;
    /**
     * Fusion mode granted by the upstream queue; it stays 0 when fusion was refused or never asked
     * for.
     */
    public int sourceMode;

    public BaseSubscriber(FlowableSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * throwIfFatal rethrows fatal errors at once; any other error first cancels the upstream so it
     * stops emitting, then goes through onError, which respects done.
     */
    public final void fail(Throwable e) {
        Exceptions.throwIfFatal(e);
        subscription.cancel();
        onError(e);
    }

    public final int requestFusion(int mode) {
        QueueSubscription<T> subscription = this.queue;
        // negotiate fusion with the upstream queue unless mode bit 4 is set
        if (subscription != null && (mode & 4) == 0) {
            int m = subscription.requestFusion(mode);
            if (m != 0) {
                sourceMode = m;
            }
            // The upstream's answer is returned even when it is 0, so the caller learns that
            // fusion was refused.
            return m;
        }
        return 0;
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
    public void onError(Throwable t) {
        // A second error cannot reach downstream, so it goes to RxJavaPlugins instead of being lost
        // silently.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate rejects a null subscription and also a second one once the field is already
        // set, so the fields below are assigned only once.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;

            if (subscription instanceof QueueSubscription) {
                this.queue = (QueueSubscription) subscription;
            }

            // When checkPreconditions returns false, downstream never receives onSubscribe and
            // onStart is not called.
            if (checkPreconditions()) {
                downstream.onSubscribe(this);
                // onStart runs only after downstream already holds this subscription and may have
                // requested.
                onStart();
            }
        }
    }

    public void onStart() {
    }

    public boolean checkPreconditions() {
        return true;
    }

    @Override
    public void cancel() {
        // cancel and request are valid only after onSubscribe has set the subscription; before
        // that the field is null.
        subscription.cancel();
    }

    @Override
    public void clear() {
        // queue is set only when the upstream subscription was a QueueSubscription, so clear and
        // isEmpty need that case.
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R first, R second) {
        // Values enter only from the upstream, never through this queue, so both offer overloads
        // throw.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void request(long n) {
        subscription.request(n);
    }
}
