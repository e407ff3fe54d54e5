/*
 * Dagger factory for OrderPresenter3. It holds one Provider for each constructor argument and, on
 * every get, builds a new presenter from fresh provider values, so it applies no scoping of its
 * own. create is the static entry point that builds the factory from the same six providers.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory2 implements Factory<OrderPresenter3> {
  public final Provider<CategoryContracts.CategoryView> viewProvider;

  public final Provider<CategoryContracts.CategoryModel> modelProvider;

  public final Provider<DataManager> sessionStoreProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppConfig3> resourceManagerProvider;

  public final Provider<AppExitHandler> dataRepositoryProvider;

  /**
   * Takes the view provider before the model provider, the reverse of the presenter's constructor;
   * get swaps them back.
   */
  public PresenterFactory2(Provider<CategoryContracts.CategoryView> viewProvider,
      Provider<CategoryContracts.CategoryModel> modelProvider,
      Provider<DataManager> sessionStoreProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig3> resourceManagerProvider,
      Provider<AppExitHandler> dataRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.applicationProvider = applicationProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public OrderPresenter3 get() {
    // Argument order must follow the OrderPresenter3 constructor: model, view, DataManager,
    // Application, AppConfig3, AppExitHandler. Every provider is resolved again on each call.
    return new OrderPresenter3(
        modelProvider.get(),
        viewProvider.get(),
        sessionStoreProvider.get(),
        applicationProvider.get(),
        resourceManagerProvider.get(),
        dataRepositoryProvider.get());
  }

  /**
   * Parameters follow the factory constructor, view first; because the view and model providers
   * have different types, passing them model-first would not compile.
   */
  public static Factory<OrderPresenter3> create(
      Provider<CategoryContracts.CategoryView> viewProvider,
      Provider<CategoryContracts.CategoryModel> modelProvider,
      Provider<DataManager> sessionStoreProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig3> resourceManagerProvider,
      Provider<AppExitHandler> dataRepositoryProvider) {
    return new PresenterFactory2(viewProvider, modelProvider, sessionStoreProvider, applicationProvider, resourceManagerProvider, dataRepositoryProvider);
  }
}
