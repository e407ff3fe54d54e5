package unnamed;

/**
 * Base for queues on which both offer methods are not supported
 *
 * @param <T> Scalar type
 */
public abstract class ReadOnlyPredicateBase<T> implements ManagedFusionQueue<T> {

    /**
     * Offering is final, so subclasses cannot enable it. Any caller that enqueues gets
     * UnsupportedOperationException.
     */
    @Override
    public final boolean offer(T value) {
        // Throwing an exception for this case, because this is not allowed to be called
        throw new UnsupportedOperationException("Should not be called");
    }

    /**
     * Always throws UnsupportedOperationException
     *
     * @param t1 The first item
     * @param t2 The second item
     * @return never returns normally
     * @throws UnsupportedOperationException Always
     */
    @Override
    public final boolean offer(T t1, T t2) {
        // Throwing an exception for this case, because this is not allowed to be called
        throw new UnsupportedOperationException("Should not be called");
    }
}
