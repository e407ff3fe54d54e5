package unnamed;

/**
 * How a {@link CancellableTask} is run again after a failure; a task that returns none is not
 * retried.
 */
public interface RetryPolicy {
}
