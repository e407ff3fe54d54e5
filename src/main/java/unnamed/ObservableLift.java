/*
 * Applies a custom ObservableOperator. Each subscription asks the operator for an observer that
 * wraps the downstream one, then subscribes that observer to the source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableLift<R, T> extends AbstractObservable<T, R> {

    public final ObservableOperator<? extends R, ? super T> operator;
    
    public ObservableLift(Observable<T> source, ObservableOperator<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override
    public void subscribeActual(Observer<? super R> s) {
        Observer s2;
        try {
            s2 = ObjectHelper.requireNonNull(operator.apply(s), "Operator " + operator + " returned a null Observer");
        } catch (NullPointerException npe) {
            // A null result or a null-related failure is passed on unchanged.
            throw npe;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // subscribe may throw only NullPointerException, so any other failure is reported to
            // RxJavaPlugins and carried as the cause of one.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        source.subscribe(s2);
    }
}
