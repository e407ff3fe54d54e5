package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's services, each kept under its type.
 */
public final class ServiceRegistry {
    public static final Map<Class<?>, Object> services = new HashMap<>();

    public ServiceRegistry() {
        throw new AssertionError("No instances.");
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }
}
