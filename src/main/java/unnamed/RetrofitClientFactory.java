/*
 * Dagger factory that yields a Retrofit from NetworkModule2.provideRetrofit, passing it the
 * OkHttpClient taken from its provider on each get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The second Retrofit, on the second HTTP client. Each get() makes it anew; the graph caches it.
 */
public final class RetrofitClientFactory implements Factory<Retrofit> {
    public final NetworkModule2 module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitClientFactory(NetworkModule2 module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // A null from provideRetrofit throws here with this message instead of entering the graph.
        return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point, same as the constructor.
     */
    public static Factory<Retrofit> create(NetworkModule2 module, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitClientFactory(module, okHttpClientProvider);
    }
}
