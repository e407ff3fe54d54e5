package unnamed;

/**
 * The cache's task dispatcher.
 */
public final class DefaultTaskDispatcher implements TaskDispatcher {
}
