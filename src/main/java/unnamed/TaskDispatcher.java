package unnamed;

/**
 * Runs the cache's tasks.
 */
public interface TaskDispatcher {
}
