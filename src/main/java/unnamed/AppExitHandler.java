package unnamed;

/**
 * Ends the app when the user leaves it.
 */
public final class AppExitHandler {
}
