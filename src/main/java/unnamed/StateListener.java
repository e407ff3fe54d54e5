package unnamed;

/**
 * Told of the cache's state.
 */
public interface StateListener {
}
