/*
 * Supplies RecycleAccountPresenter objects to Dagger. Six providers are held from construction,
 * and get() asks each of them for one value and hands the six values to the presenter constructor.
 * Callers reach it through create or the constructor and see it only as a
 * Factory<RecycleAccountPresenter>.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<RecycleAccountPresenter> {
  public final Provider<OrderContract2.Model> modelProvider;

  public final Provider<OrderContract2.View2> viewProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppConfig3> appConfigProvider;

  /**
   * Supplies the AppExitHandler that is passed as the presenter's sixth argument.
   */
  public final Provider<AppExitHandler> analyticsProvider;

  public ControllerFactory(Provider<OrderContract2.Model> modelProvider, Provider<OrderContract2.View2> viewProvider,
      Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
      Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> analyticsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider once, in constructor-parameter
   * order.
   */
  @Override
  public RecycleAccountPresenter get() {
    return new RecycleAccountPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), analyticsProvider.get());
  }

  public static Factory<RecycleAccountPresenter> create(Provider<OrderContract2.Model> modelProvider,
      Provider<OrderContract2.View2> viewProvider, Provider<DataManager> dataManagerProvider,
      Provider<Application> applicationProvider, Provider<AppConfig3> appConfigProvider,
      Provider<AppExitHandler> analyticsProvider) {
    return new ControllerFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, analyticsProvider);
  }
}
