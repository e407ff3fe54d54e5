/*
 * Dagger factory producing a new JetpackService on each get call, built from one value fetched
 * from each of six providers in constructor order: model, view, data manager, application, config
 * and exit handler. create is a static entry point that wraps the same six providers; nothing is
 * fetched until get runs.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory3 implements Factory<JetpackService> {
  /**
   * Held as providers rather than values so each lookup is deferred until get.
   */
  public final Provider<JetpackContract.Model> repositoryProvider;
  public final Provider<JetpackContract.View> rootViewProvider;
  public final Provider<DataManager> dataManagerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<AppConfig3> configProvider;
  public final Provider<AppExitHandler> exitHandlerProvider;

  public ServiceFactory3(
      Provider<JetpackContract.Model> repositoryProvider,
      Provider<JetpackContract.View> rootViewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig3> configProvider,
      Provider<AppExitHandler> exitHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rootViewProvider = rootViewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.exitHandlerProvider = exitHandlerProvider;
  }

  @Override
  public JetpackService get() {
    // Each call asks all six providers again; nothing is cached here, so any sharing comes from
    // the providers' own scoping.
    return new JetpackService(
        repositoryProvider.get(),
        rootViewProvider.get(),
        dataManagerProvider.get(),
        applicationProvider.get(),
        configProvider.get(),
        exitHandlerProvider.get());
  }

  public static Factory<JetpackService> create(
      Provider<JetpackContract.Model> repositoryProvider,
      Provider<JetpackContract.View> rootViewProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig3> configProvider,
      Provider<AppExitHandler> exitHandlerProvider) {
    return new ServiceFactory3(
        repositoryProvider,
        rootViewProvider,
        dataManagerProvider,
        applicationProvider,
        configProvider,
        exitHandlerProvider);
  }
}
