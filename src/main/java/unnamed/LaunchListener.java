package unnamed;

/**
 * Hears the outcome of a {@link LaunchCallback#launch} call.
 */
public interface LaunchListener {
}
