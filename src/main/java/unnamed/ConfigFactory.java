package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The configuration of the first HTTP client. Each get() makes it anew; the graph caches it.
 */
public final class ConfigFactory implements Factory<HttpClientConfig> {
    public final NetworkModule2 module;

    public ConfigFactory(NetworkModule2 module) {
        this.module = module;
    }

    @Override
    public HttpClientConfig get() {
        return Preconditions.checkNotNull(module.provideHttpClientConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpClientConfig> create(NetworkModule2 module) {
        return new ConfigFactory(module);
    }
}
