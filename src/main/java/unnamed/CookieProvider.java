package unnamed;

/**
 * Keeps the cookies of the app's HTTP clients.
 */
public interface CookieProvider {
}
