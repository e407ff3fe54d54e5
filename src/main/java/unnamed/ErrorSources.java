package unnamed;

/**
 * Utility methods for source providers.
 */
public class ErrorSources {

    public static <T> EventObservable<T> errorSource() {

        // Each call builds a new RuntimeException with no message or cause.
        return EventObservable.error(new RuntimeException());
    }
}
