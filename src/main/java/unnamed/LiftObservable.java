/*
 * Flowable stage that applies an operator to each downstream subscriber and subscribes the
 * resulting subscriber to the upstream source.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableOperator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

public final class LiftObservable<R, T> extends AbstractFlowable<T, R> {

    public final FlowableOperator<? extends R, ? super T> operator;

    public LiftObservable(Flowable<T> source, FlowableOperator<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> child) {
        try {
            Subscriber<? super T> dpsub = operator.apply(child);
            if (dpsub == null) {
                throw new NullPointerException("Operator " + operator + " returned a null Subscriber");
            }

            source.subscribe(dpsub);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }


}
