package unnamed;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.resource.NoResourceException;
import cn.hutool.core.map.SafeConcurrentHashMap;
import cn.hutool.core.util.StrUtil;
import cn.hutool.setting.dialect.Props;

import java.util.Map;

/**
 * The {@code PropertiesLoader} class is a convenience class for obtaining
 * instances of {@link Props}. This class uses caching to not always
 * create new instances.
 */
public class PropertiesLoader {

    /**
     * Cache for already obtained instances
     */
    public static final Map<String, Props> cache = new SafeConcurrentHashMap<>();


    /**
     * Returns the fist available instance for the names given.
     *
     * @param bundleNames Array with names for which instances should be
     *                    loaded; the first available instance is returned
     * @return The fist available instance for the names given
     */
    public static Props loadFirstAvailable(final String... bundleNames) {
        for (final String n : bundleNames) {
            try {
                // Only NoResourceException moves on to the next name; any other exception
                // propagates.
                return PropertiesLoader.load(n);
            } catch (final NoResourceException e) {
                // continue
            }
        }
        // Reached when no names are given or every one failed.
        return null;
    }

    /**
     * Resolves the bundle names and returns its resources.
     * A name without extension gets ".properties" appended.
     *
     * @param baseName Name of the resource
     * @return Instance for the resource name
     */
    public static Props resolveBundle(final String baseName) {
        // Example: "config" becomes "config.properties"; a name that already has an extension is
        // kept as is.
        final String name = StrUtil.isEmpty(FileUtil.extName(baseName)) ? baseName + ".properties" : baseName;
        return new Props(name);
    }

    /**
     * Returns the instance for a given name.
     *
     * @param bundleName The base name of the resource bundle
     * @return The appropriate instance
     * @throws NoResourceException If the resource cannot be loaded
     */
    public static Props load(final String bundleName) {
        // Keyed by the name as passed, so "config" and "config.properties" are cached as separate
        // entries.
        return cache.computeIfAbsent(bundleName, PropertiesLoader::resolveBundle);
    }

    /**
     * Loads the system properties as instance.
     *
     * @return {@code Props} instance for the system properties
     */
    public static Props loadSystem() {
        // Not cached; each call builds a new instance.
        return new Props(System.getProperties());
    }
}
