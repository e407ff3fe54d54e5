package unnamed;

import cn.hutool.core.lang.hash.Hash;

/**
 * A variant of {@link Hash} which returns a primitive {@code int}
 * result.
 *
 * @param <T> the type of the input to the function
 */
@FunctionalInterface
public interface NumericFunction<T> extends Hash<T> {
    @Override
    default Number hash(T t) {
        // The int result is autoboxed to Integer.
        return applyAsInt(t);
    }

    int applyAsInt(T t);
}
