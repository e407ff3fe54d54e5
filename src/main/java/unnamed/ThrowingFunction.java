package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * A functional interface (callback) that computes a value based on a given input value.
 *
 * @param <T> the input value type
 * @param <R> the return value type
 */
public interface ThrowingFunction<T, R> extends io.reactivex.functions.Function<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the input value.
     * @return the function result.
     * @throws Exception on error.
     */
    @Override
    R apply(@NonNull T t) throws Exception;
}
