package unnamed;

/**
 * Receives objects at the end of their life, such as a destroyed fragment.
 */
public interface DataStore {
    void logValue(Object data);

    void logWithTag(Object data, String tag);
}
