/*
 * Dagger factory that builds a new ApiClient on each get call by asking each of its four providers
 * once, in the order service, account model, Gson, application. The static create overloads are
 * entry points: one wraps four providers, the other adapts a NetworkModule2.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<ApiClient> {
  public final Provider<ApiService> serviceProvider;
  public final Provider<AccountModel2> configProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Application> applicationProvider;

  public ClientFactory(
      Provider<ApiService> serviceProvider,
      Provider<AccountModel2> configProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiClient get() {
    return new ApiClient(
        serviceProvider.get(),
        configProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static Factory<ApiClient> create(
      Provider<ApiService> serviceProvider,
      Provider<AccountModel2> configProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ClientFactory(serviceProvider, configProvider, gsonProvider, applicationProvider);
  }

  /**
   * The builder of the graph's second HTTP client, from the client module.
   */
  public static Factory<Client> create(NetworkModule2 module) {
    // The method reference becomes the Factory's get, so each call delegates to
    // module.provideClient with no caching here.
    return module::provideClient;
  }
}
