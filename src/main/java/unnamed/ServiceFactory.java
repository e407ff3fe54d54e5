/*
 * Dagger factories: the instance type builds an AccountService from four providers. Three static
 * create overloads, told apart by their parameter types, return factories for AccountService,
 * ServiceClient and AssetContract.Model.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<AccountService> {
  public final Provider<ApiService> apiProvider;

  public final Provider<AccountModel2> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ServiceFactory(Provider<ApiService> apiProvider,
      Provider<AccountModel2> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountService get() {
    // Reads each provider afresh and builds a new AccountService on every call; nothing is cached
    // here.
    return new AccountService(apiProvider.get(), repositoryProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AccountService> create(Provider<ApiService> apiProvider,
      Provider<AccountModel2> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to calling the constructor directly. It exists so callers can depend only on the
    // Factory type.
    return new ServiceFactory(apiProvider, repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * The graph's service client, on the given Retrofit.
   */
  public static Factory<ServiceClient> create(JobModule module, Provider<Retrofit> retrofitProvider) {
    // The lambda defers retrofitProvider.get() until the factory's own get is called, and each
    // call asks the module again.
    return () -> module.provideServiceClient(retrofitProvider.get());
  }

  /**
   * The asset screen's model, as its contract, from the asset module.
   */
  public static Factory<AssetContract.Model> create(ProviderModule2 module, Provider<AssetModel> modelProvider) {
    // A null from provideModel throws NullPointerException with this message instead of being
    // handed to the graph.
    return () -> Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
