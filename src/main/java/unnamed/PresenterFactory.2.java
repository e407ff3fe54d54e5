package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SellerViewModel on every get(). Each dependency is taken from its provider at that
 * moment, not at construction.
 */
public final class PresenterFactory implements Factory<SellerViewModel> {
  public final Provider<ApiService> repositoryProvider;

  public final Provider<AccountModel2> apiProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public PresenterFactory(Provider<ApiService> repositoryProvider,
      Provider<AccountModel2> apiProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SellerViewModel get() {
    // Argument order must match the SellerViewModel constructor: ApiService, AccountModel2, Gson,
    // Application.
    return new SellerViewModel(repositoryProvider.get(), apiProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SellerViewModel> create(
      Provider<ApiService> repositoryProvider, Provider<AccountModel2> apiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PresenterFactory(repositoryProvider, apiProvider, gsonProvider, applicationProvider);
  }
}
