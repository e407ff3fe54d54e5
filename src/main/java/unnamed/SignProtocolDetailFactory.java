package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignProtocolDetailFactory implements Factory<SignProtocolDetailPresenter> {
  public final Provider<SignProtocolDetailPresenterContract.View> viewProvider;

  public final Provider<SignProtocolDetailPresenterContract.Model> modelProvider;

  public final Provider<DataManager> repositoryProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppConfig3> userProvider;

  public final Provider<AppExitHandler> configProvider;

  public SignProtocolDetailFactory(
      Provider<SignProtocolDetailPresenterContract.View> viewProvider,
      Provider<SignProtocolDetailPresenterContract.Model> modelProvider,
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

  @Override
  public SignProtocolDetailPresenter get() {
    return new SignProtocolDetailPresenter(
        viewProvider.get(),
        modelProvider.get(),
        repositoryProvider.get(),
        applicationProvider.get(),
        userProvider.get(),
        configProvider.get());
  }

  public static Factory<SignProtocolDetailPresenter> create(
            Provider<SignProtocolDetailPresenterContract.View> viewProvider,
      Provider<SignProtocolDetailPresenterContract.Model> modelProvider,
      Provider<DataManager> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig3> userProvider,
      Provider<AppExitHandler> configProvider) {
    return new SignProtocolDetailFactory(viewProvider, modelProvider, repositoryProvider, applicationProvider, userProvider, configProvider);
  }

  
}
