package unnamed;

/**
 * The cache's state listener.
 */
public final class DefaultStateListener implements StateListener {
}
