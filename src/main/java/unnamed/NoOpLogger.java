package unnamed;

/**
 * Both methods ignore their arguments and do nothing. Use the shared instance.
 */
public final class NoOpLogger {
    public static final NoOpLogger instance = new NoOpLogger();

    public void logValue(Object data) {

    }

    public void logWithTag(Object data, String tag) {

    }
}
