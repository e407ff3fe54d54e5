/*
 * Reduces a Publisher's items to one value through FlowableReduceSeedSingle. Each subscriber gets
 * a fresh seed from the supplier, and the accumulator folds every item into it.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableReduceSeedSingle;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

public final class ScanSeedObservable<T, R> extends Single<R> {
    public final Publisher<T> source;

    public final Callable<R> seedSupplier;

    public final BiFunction<R, ? super T, R> accumulator;

    public ScanSeedObservable(Publisher<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        R u;

        try {
            // The supplier is called per subscription, so subscribers never share one seed. A null
            // seed or a thrown exception reaches the observer as onError, while fatal errors are
            // rethrown by throwIfFatal.
            u = ObjectHelper.requireNonNull(seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            // Returning here means the source is never subscribed after the error.
            return;
        }

        new FlowableReduceSeedSingle<T, R>(source, u, accumulator).subscribe(observer);
    }

}
