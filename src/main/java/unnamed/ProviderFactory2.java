/*
 * Dagger factory that builds a BillPresenter from six providers: a RecoveryContract model and
 * view, a DataManager, the Application, an AppConfig3 and an AppExitHandler.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory2 implements Factory<BillPresenter> {
  /**
   * The providers are only stored here; none is called until get runs.
   */
  public final Provider<RecoveryContract.Model> modelProvider;

  public final Provider<RecoveryContract.View> viewProvider;

  public final Provider<DataManager> repositoryProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppConfig3> serviceProvider;

  public final Provider<AppExitHandler> configProvider;

  public ProviderFactory2(Provider<RecoveryContract.Model> modelProvider,
      Provider<RecoveryContract.View> viewProvider, Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider, Provider<AppConfig3> serviceProvider,
      Provider<AppExitHandler> configProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BillPresenter get() {
    // Each call constructs a new BillPresenter and asks every provider for its value at that
    // moment; the argument order must match the BillPresenter constructor's parameters.
    return new BillPresenter(modelProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), serviceProvider.get(), configProvider.get());
  }

  /**
   * Static factory that only forwards the six providers to the constructor in the same order,
   * typed as the Dagger Factory interface.
   */
  public static Factory<BillPresenter> create(
      Provider<RecoveryContract.Model> modelProvider, Provider<RecoveryContract.View> viewProvider2,
      Provider<DataManager> repositoryProvider2,
      Provider<Application> applicationProvider2, Provider<AppConfig3> serviceProvider2,
      Provider<AppExitHandler> configProvider2) {
    return new ProviderFactory2(modelProvider, viewProvider2, repositoryProvider2, applicationProvider2, serviceProvider2, configProvider2);
  }
}
