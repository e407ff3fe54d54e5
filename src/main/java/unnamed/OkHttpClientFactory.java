/*
 * Dagger factory that builds an OkHttpClient by taking a config from configProvider and passing it
 * to the module's provideOkHttpClient; each get() asks both again.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    public final NetworkModule2 module;
    public final Provider<HttpClientConfig> configProvider;

    public OkHttpClientFactory(NetworkModule2 module, Provider<HttpClientConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public OkHttpClient get() {
        // A null client from the module fails here with this message, since the binding is not
        // marked @Nullable.
        return Preconditions.checkNotNull(this.module.provideOkHttpClient(this.configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule2 module, Provider<HttpClientConfig> configProvider) {
        return new OkHttpClientFactory(module, configProvider);
    }

    /**
     * Static form taking module and config directly, without the provider or the null check.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule2 instance,
                                                   HttpClientConfig config) {
        return instance.provideOkHttpClient(config);
    }
}
