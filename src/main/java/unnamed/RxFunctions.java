package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Static members only. The constructor always throws AssertionError, so creating an instance fails
 * even through reflection.
 */
public final class RxFunctions {

    public RxFunctions() {
        throw new AssertionError("No instances!");
    }

    /**
     * Only CancelledException yields true. Any other error first goes through
     * Exceptions.throwIfFatal, then yields false.
     */
    public static final ThrowingFunction<Throwable, Boolean> cancellationFilter =
            new ThrowingFunction<Throwable, Boolean>() {
                @Override
                public Boolean apply(Throwable e) throws Exception {
                    if (e instanceof CancelledException) {
                        return true;
                    } else {
                        Exceptions.throwIfFatal(e);
                        return false;
                    }
                }
            };

    public static final ThrowingPredicate<Boolean> trueFilter =
            new ThrowingPredicate<Boolean>() {
                @Override
                public boolean test(Boolean object) throws Exception {
                    // Unboxes the argument directly, so a null Boolean throws
                    // NullPointerException.
                    return object;
                }
            };

    /**
     * Ignores its input and always returns an error wrapping a new CancellationException.
     */
    public static final ThrowingFunction<Object, BaseActionHandler> cancelledCompletable =
            new ThrowingFunction<Object, BaseActionHandler>() {
                @Override
                public BaseActionHandler apply(Object ignored) throws Exception {
                    return BaseActionHandler.error(new CancellationException());
                }
            };
}
