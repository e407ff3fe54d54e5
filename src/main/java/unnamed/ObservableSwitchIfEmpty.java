/*
 * Flowable operator that relays its source and, when the source completes without emitting any
 * item, continues with a fallback publisher instead of completing. One subscriber object serves
 * both phases, and a SubscriptionArbiter handed to the downstream once carries its requests to
 * whichever upstream is current.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ObservableSwitchIfEmpty<T> extends AbstractFlowable<T, T> {

    public final Publisher<? extends T> fallback;

    public ObservableSwitchIfEmpty(Flowable<T> source, Publisher<? extends T> other) {
        super(source);
        this.fallback = other;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        SwitchIfEmptyObserver<T> parent = new SwitchIfEmptyObserver<>(observer, fallback);
        // The arbiter reaches downstream before the source is subscribed, so requests made early
        // are held until a real subscription arrives.
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class SwitchIfEmptyObserver<T> implements FlowableSubscriber<T> {
        public final Subscriber<? super T> downstream;

        public final Publisher<? extends T> fallback;

        public final SubscriptionArbiter arbiter;

        public boolean empty;

        public SwitchIfEmptyObserver(Subscriber<? super T> actual, Publisher<? extends T> other) {
            this.downstream = actual;
            this.fallback = other;
            this.empty = true;
            this.arbiter = new SubscriptionArbiter(false);
        }

        @Override
        public void onSubscribe(Subscription s) {
            arbiter.setSubscription(s);
        }

        @Override
        public void onNext(T t) {
            if (empty) {
                empty = false;
            }
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // empty is cleared before switching, so when the fallback completes later the else
            // branch completes downstream, whether or not the fallback emitted anything.
            if (empty) {
                empty = false;
                fallback.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
