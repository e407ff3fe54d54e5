package unnamed;

/**
 * The app's service.
 */
public final class ServiceImpl implements ServiceType {
}
