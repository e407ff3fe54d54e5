package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.subscriptions.EmptySubscription;

import org.reactivestreams.Subscriber;

public final class EmptyObservable
        extends Observable<Object> {

    public static final Observable<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        // Only hands over a subscription. onNext, onComplete and onError are never called.
        s.onSubscribe(EmptySubscription.INSTANCE);
    }

}
