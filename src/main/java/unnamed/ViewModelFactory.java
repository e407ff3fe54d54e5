/*
 * Dagger factory that builds a new MemberViewModel on every get call, pulling the service, account
 * model, Gson and Application from their providers at that moment. create is a static shortcut for
 * the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<MemberViewModel> {
  public final Provider<ApiService> repositoryProvider;

  public final Provider<AccountModel2> apiProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ViewModelFactory(Provider<ApiService> repositoryProvider,
      Provider<AccountModel2> apiProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MemberViewModel get() {
    // Providers are read in constructor order, and each get call yields a separate view model.
    return new MemberViewModel(repositoryProvider.get(), apiProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<MemberViewModel> create(
      Provider<ApiService> repositoryProvider, Provider<AccountModel2> apiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ViewModelFactory(repositoryProvider, apiProvider, gsonProvider, applicationProvider);
  }
}
