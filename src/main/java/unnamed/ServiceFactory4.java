/*
 * Dagger factory for AccountRecycleService. Each get() asks all four providers for a value and
 * passes the values to the constructor in a fixed order: API service, account model, Gson, then
 * Application. create is a static shortcut to the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AccountRecycleService from four providers; nothing is cached, so every get() yields a
 * new instance.
 */
public final class ServiceFactory4 implements Factory<AccountRecycleService> {

  /**
   * The providers themselves are held, not their values, so values are drawn on each get() rather
   * than at construction.
   */
  public final Provider<ApiService> loaderProvider;
  public final Provider<AccountModel2> networkProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Application> applicationProvider;

  public ServiceFactory4(Provider<ApiService> loaderProvider,
      Provider<AccountModel2> networkProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.loaderProvider = loaderProvider;
    this.networkProvider = networkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountRecycleService get() {
    return new AccountRecycleService(
        loaderProvider.get(), networkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AccountRecycleService> create(Provider<ApiService> loaderProvider,
      Provider<AccountModel2> networkProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ServiceFactory4(loaderProvider, networkProvider, gsonProvider, applicationProvider);
  }
}
