/*
 * Two-argument function; bind fixes both arguments into a Supplier that calls apply on every get.
 */
package unnamed;

import java.util.function.Supplier;

@FunctionalInterface
public interface BindableBiFunction<T, P1, P2> {

    default Supplier<T> bind(P1 p1, P2 p2) {
        return () -> (T) invokeRaw(p1, p2);
    }

    private Object invokeRaw(Object p1, Object p2) {
        return apply((P1) p1, (P2) p2);
    }

    T apply(P1 p1, P2 p2);
}
