/*
 * Holds three stateless RxJava function constants for lifecycle cancellation: cancellationFilter
 * turns an error into whether it was an OutsideLifecycleException, trueFilter lets only true
 * values pass, and cancelledCompletable maps any item to a Completable that fails with
 * CancellationException.
 */
package unnamed;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.Completable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;

import java.util.concurrent.CancellationException;

public final class RxFunctions {

    /**
     * Any attempt to instantiate fails, so the class is only used through its static fields.
     */
    public RxFunctions() {
        throw new AssertionError("No instances!");
    }

    /**
     * Only OutsideLifecycleException yields true. Any other error first goes through
     * Exceptions.throwIfFatal, then yields false.
     */
    public static final ThrowingFunction<Throwable, Boolean> cancellationFilter =
            new ThrowingFunction<Throwable, Boolean>() {
                @Override
                public Boolean apply(Throwable e) throws Exception {
                    if (e instanceof OutsideLifecycleException) {
                        return true;
                    } else {
                        Exceptions.throwIfFatal(e);
                        return false;
                    }
                }
            };

    public static final Predicate<Boolean> trueFilter =
            new Predicate<Boolean>() {
                @Override
                public boolean test(Boolean object) throws Exception {
                    // Unboxing a null Boolean here throws NullPointerException.
                    return object;
                }
            };

    public static final ThrowingFunction<Object, Completable> cancelledCompletable =
            new ThrowingFunction<Object, Completable>() {
                @Override
                public Completable apply(Object ignored) throws Exception {
                    // A new exception is built on each call and the input is ignored.
                    return Completable.error(new CancellationException());
                }
            };
}
