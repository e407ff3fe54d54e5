package unnamed;

import io.reactivex.Observable;

public final class ObservableLift<R, T> extends AbstractObservable<T, R> {

    public final ObservableOperator<? extends R, ? super T> operator;
    
    public ObservableLift(Observable<T> source, ObservableOperator<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override
    public void subscribeActual(Observer2<? super R> s) {
        Observer2 s2;
        try {
            s2 = ObjectHelper.requireNonNull(operator.apply(s), "Operator " + operator + " returned a null Observer");
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // Reactive Streams lets subscribe throw only NullPointerException, so other failures
            // go to RxJavaPlugins and are rethrown wrapped, keeping the cause.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        source.subscribe(s2);
    }
}
