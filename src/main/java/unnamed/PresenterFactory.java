/*
 * Two factories that build objects on demand from providers. PresenterFactory makes a new
 * Presenter from an ApiHelper on each get() and then runs the members injector on it. The nested
 * SellerViewModelFactory makes a new SellerViewModel from four providers on each get(). The static
 * create methods only wrap the constructors.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<Presenter> {
  public final MembersInjector<Presenter> membersInjector;

  public final Provider<ApiHelper> apiHelperProvider;

  public PresenterFactory(MembersInjector<Presenter> membersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    this.membersInjector = membersInjector;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public Presenter get() {
    // The Presenter is built before its members are injected, so injected fields are not yet set
    // while its constructor runs.
    return InjectionHelper.inject(
        membersInjector, new Presenter(apiHelperProvider.get()));
  }

  public static Factory<Presenter> create(
      MembersInjector<Presenter> membersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new PresenterFactory(membersInjector, apiHelperProvider);
  }

  public static final class SellerViewModelFactory implements Factory<SellerViewModel> {
    public final Provider<ApiService> repositoryProvider;

    public final Provider<AccountModel2> apiProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public SellerViewModelFactory(Provider<ApiService> repositoryProvider,
        Provider<AccountModel2> apiProvider, Provider<Gson> gsonProvider,
        Provider<Application> applicationProvider) {
      this.repositoryProvider = repositoryProvider;
      this.apiProvider = apiProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
    }

    @Override
    public SellerViewModel get() {
      // Each provider is read once per call, in argument order.
      return new SellerViewModel(repositoryProvider.get(), apiProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<SellerViewModel> create(
        Provider<ApiService> repositoryProvider, Provider<AccountModel2> apiProvider,
        Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new SellerViewModelFactory(repositoryProvider, apiProvider, gsonProvider, applicationProvider);
    }
  }
}
