/*
 * A DataStore that discards every value and tag passed to it. Use the shared instance field.
 */
package unnamed;

public final class NoOpLogger implements DataStore {
    public static final NoOpLogger instance = new NoOpLogger();

    @Override
    public void logValue(Object data) {

    }

    @Override
    public void logWithTag(Object data, String tag) {

    }
}
