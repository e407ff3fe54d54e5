package unnamed;

/**
 * Turns the cache's entries into data and back.
 */
public interface DataAdapter {
}
