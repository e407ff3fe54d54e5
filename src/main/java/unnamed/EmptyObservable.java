package unnamed;

public final class EmptyObservable extends Single<Object> {

    public static final Single<Object> EMPTY = new EmptyObservable();

    /**
     * Calls only onSubscribe and never emits success or error.
     */
    @Override
    public void subscribeActual(SingleObserver<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }

}
