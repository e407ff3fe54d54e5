package unnamed;

/**
 * Maps a value to another value of the same type.
 */
@FunctionalInterface
public interface KeyMapper<T> {
    /**
     * Maps the given value.
     *
     * @param item input value
     * @return mapped value
     */
    T transform(T item);
}
