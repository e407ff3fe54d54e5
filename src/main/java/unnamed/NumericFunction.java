package unnamed;

/**
 * A variant of {@link ToNumberFunction} which returns a primitive {@code int}
 * result.
 *
 * @param <T> the type of the input to the function
 */
@FunctionalInterface
public interface NumericFunction<T> extends ToNumberFunction<T> {
    @Override
    default Number applyAsNumber(T t) {
        // The int result is autoboxed to Integer.
        return applyAsInt(t);
    }

    int applyAsInt(T t);
}
