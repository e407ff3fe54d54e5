package unnamed;

public final class EmptyObservable
        extends Observable2<Object> {

    public static final Observable2<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        // Only hands over a subscription. onNext, onComplete and onError are never called.
        s.onSubscribe(EmptySubscription.INSTANCE);
    }

}
