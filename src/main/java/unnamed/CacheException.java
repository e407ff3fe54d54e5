package unnamed;

/**
 * Thrown when neither the loader nor the cache can give data for a request.
 */
public class CacheException extends RuntimeException {

    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
