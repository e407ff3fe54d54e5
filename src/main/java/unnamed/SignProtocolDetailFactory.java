package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an AccountSellPresenter from six providers. No instance is cached, so
 * each call to get constructs a new presenter. Each dependency is fetched from its provider at
 * that moment, so provider scoping decides whether those dependencies are shared. The constructor
 * and create take the view provider first, while the presenter receives the model first.
 */
public final class SignProtocolDetailFactory implements Factory<AccountSellPresenter> {
  public final Provider<AccountSellContract.View> viewProvider;

  public final Provider<AccountSellContract.Model> modelProvider;

  public final Provider<DataManager> repositoryProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppConfig3> userProvider;

  public final Provider<AppExitHandler> configProvider;

  public SignProtocolDetailFactory(
      Provider<AccountSellContract.View> viewProvider,
      Provider<AccountSellContract.Model> modelProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig3> userProvider,
      Provider<AppExitHandler> configProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
  }

  /**
   * The model is passed before the view, the reverse of the field order; swapping them would not
   * compile only if the types differ.
   */
  @Override
  public AccountSellPresenter get() {
    return new AccountSellPresenter(
        modelProvider.get(),
        viewProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        userProvider.get(),
        configProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static Factory<AccountSellPresenter> create(
            Provider<AccountSellContract.View> viewProvider,
      Provider<AccountSellContract.Model> modelProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig3> userProvider,
      Provider<AppExitHandler> configProvider) {
    return new SignProtocolDetailFactory(viewProvider, modelProvider, repositoryProvider, applicationProvider, userProvider, configProvider);
  }

  
}
