package unnamed;

/**
 * An indexed consumer.
 * @param <T> the value type
 */
public interface IndexedConsumer<T> {
    /**
     * Consume the given value at the given index.
     * @param value the value
     * @param index the index
     */
    void accept(T value, int index);
}
