package unnamed;

/**
 * A single-value callback that may throw checked exceptions.
 */
public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {

    /**
     * Consume the given value.
     * @param value the value to consume
     * @throws Exception on error
     */
    @Override
    void accept(T value) throws Exception;
}
