package unnamed;

/**
 * The cache's data adapter.
 */
public final class DefaultDataAdapter implements DataAdapter {
}
