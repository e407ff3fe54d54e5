package unnamed;

import io.reactivex.Observable;

/**
 * Utility methods for source providers.
 */
public class ErrorSources {

    public static <T> Observable<T> errorSource() {

        // Each call builds a new RuntimeException with no message or cause.
        return Observable.error(new RuntimeException());
    }
}
