package unnamed;

/**
 * A service of the app, found by its type in the {@link ServiceRegistry}.
 */
public interface ServiceType {
}
