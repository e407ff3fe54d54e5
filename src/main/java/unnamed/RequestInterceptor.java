package unnamed;

/**
 * Changes requests before the app's HTTP clients send them.
 */
public interface RequestInterceptor {
}
