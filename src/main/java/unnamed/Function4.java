package unnamed;

import java.util.function.Supplier;

/**
 * Represents a function with four arguments.
 * <p>
 * This interface could be instantiated using Java 8 lambda expression.
 *
 * @param <T> the return type
 * @param <P1> type of the first argument
 * @param <P2> type of the second argument
 * @param <P3> type of the third argument
 * @param <P4> type of the fourth argument
 */
@FunctionalInterface
public interface Function4<T, P1, P2, P3, P4> {

    /**
     * Calls the function with given arguments.
     *
     * @param t1 the first argument
     * @param t2 the second argument
     * @param t3 the third argument
     * @param t4 the fourth argument
     * @return the result of the function
     */
    T apply(P1 t1, P2 t2, P3 t3, P4 t4);

    /**
     * Bind arguments to this function and get the function that
     * lazily evaluates and returns the value.
     *
     * @param t1 the first argument
     * @param t2 the second argument
     * @param t3 the third argument
     * @param t4 the fourth argument
     * @return the supplier
     */
    default Supplier<T> bind(final P1 t1, final P2 t2, final P3 t3, final P4 t4) {
        // The arguments are captured now, but apply runs on every get call, so results are not
        // cached and side effects repeat. T is the return type and comes before the parameters.
        return () -> apply(t1, t2, t3, t4);
    }
}
