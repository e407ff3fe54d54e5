/*
 * Builds ApplicationService objects for a Dagger graph. The four providers are stored at
 * construction, and each get() call takes one value from every provider and passes them to the
 * ApplicationService constructor. create is a static shorthand for the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationServiceFactory implements Factory<ApplicationService> {
  public final Provider<ApiService> apiProvider;

  public final Provider<AccountModel2> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ApplicationServiceFactory(Provider<ApiService> apiProvider,
      Provider<AccountModel2> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here: every call makes a new ApplicationService and reads the providers in
   * the order api, repository, Gson, application.
   */
  @Override
  public ApplicationService get() {
    return new ApplicationService(apiProvider.get(), repositoryProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ApplicationService> create(Provider<ApiService> apiProvider,
      Provider<AccountModel2> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(apiProvider, repositoryProvider, gsonProvider, applicationProvider);
  }
}
