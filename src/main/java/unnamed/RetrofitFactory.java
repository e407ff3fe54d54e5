/*
 * Dagger factory that asks NetworkModule2 for a Retrofit built on the OkHttpClient from its
 * provider, calling the module again on every get.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule2 module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(NetworkModule2 module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null result from the module becomes a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link NetworkModule2#provideRetrofit(OkHttpClient)}. */
  public static Retrofit provideRetrofit(NetworkModule2 instance, OkHttpClient okHttpClient) {
    // Calls the module directly, with no null check, unlike get.
    return instance.provideRetrofit(okHttpClient);
  }
}
