/*
 * Dagger factory that builds a new CodePresenter on every get call, reading the API service,
 * AccountModel2, Gson and Application from their providers at that moment. create is a static
 * route to the same constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodePresenterFactory implements Factory<CodePresenter> {
  public final Provider<ApiService> sourceProvider;

  public final Provider<AccountModel2> helperProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Application> applicationProvider;

  public CodePresenterFactory(Provider<ApiService> sourceProvider,
      Provider<AccountModel2> helperProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CodePresenter get() {
    // Arguments must stay in CodePresenter's constructor order: source, helper, Gson, application.
    // Each get asks every provider again, so whether instances are shared depends on how those
    // providers are bound.
    return new CodePresenter(sourceProvider.get(), helperProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<CodePresenter> create(
      Provider<ApiService> sourceProvider,
      Provider<AccountModel2> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CodePresenterFactory(sourceProvider, helperProvider, gsonProvider, applicationProvider);
  }
}
