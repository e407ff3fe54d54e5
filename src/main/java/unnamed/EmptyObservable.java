/*
 * On subscription the observer receives a disposable and then nothing more: no success and no
 * error. A nested Flowable behaves the same way for reactive-streams subscribers.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.subscriptions.EmptySubscription;

import org.reactivestreams.Subscriber;

public final class EmptyObservable extends Single<Object> {

    /**
     * The class holds no state, so this single shared instance serves every subscriber.
     */
    public static final Single<Object> EMPTY = new EmptyObservable();

    @Override
    public void subscribeActual(SingleObserver<? super Object> observer) {
        // onSubscribe is the only signal ever sent, so the observer waits indefinitely unless it
        // disposes.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }

    /**
     * The same for a Flowable: a subscriber gets only a subscription.
     */
    public static final class EmptyFlowable
            extends Flowable<Object> {

        public static final Flowable<Object> INSTANCE = new EmptyFlowable();

        @Override
        public void subscribeActual(Subscriber<? super Object> s) {
            s.onSubscribe(EmptySubscription.INSTANCE);
        }

    }
}
