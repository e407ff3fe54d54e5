package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<ConfigModule.Config> {
    public final ProviderModule3 module;
    public final Provider<ConfigSource> provider;

    public ConfigProviderFactory(ProviderModule3 module, Provider<ConfigSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ConfigModule.Config get() {
        // provide runs on every get, so each call yields a fresh result. A null result is
        // rejected.
        return Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigModule.Config> create(ProviderModule3 module, Provider<ConfigSource> provider) {
        return new ConfigProviderFactory(module, provider);
    }

    /**
     * This static path calls provide directly and skips the null check.
     */
    public static ConfigModule.Config provideConfig(ProviderModule3 instance, ConfigSource source) {
        return instance.provide(source);
    }
}
