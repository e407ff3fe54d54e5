/*
 * Dagger factory that builds a new SellViewModel on every get call. It takes the ApiService,
 * AccountModel2, Gson and Application from the four providers held in its fields.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellViewModelFactory implements Factory<SellViewModel> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AccountModel2> accountModelProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SellViewModelFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<AccountModel2> accountModelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.accountModelProvider = accountModelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SellViewModel get() {
    // Each provider is queried afresh on every call, so whether dependencies are shared is decided
    // by the providers, not here.
    return new SellViewModel(
        apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory as its Factory type.
   */
  public static Factory<SellViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AccountModel2> accountModelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SellViewModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
  }
}
