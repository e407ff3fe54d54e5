/*
 * Builds the dependency graph that gives AfterSalesActivity its presenter. The Builder collects a
 * ProviderModule and an AppComponent2, and build() checks both. The constructor then runs
 * initialize, which wraps app-component lookups in small Provider classes and chains them into
 * DoubleCheck factories. The presenter feeds the injector, and the injector, the view and four
 * app-component providers feed activityInjector. inject() takes one value from activityInjector
 * and hands it to BaseActivityInjector.injectPresenter, so one component instance gives the same
 * cached object to every activity it injects.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.AfterSalesActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AfterSalesComponent implements AfterSalesComponent2 {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Built by ApiPresenterFactory from the api service, account model, Gson and application
   * providers, and DoubleCheck keeps the first ApiPresenter it returns.
   */
  public Provider<ApiPresenter> presenterFactory;

  public Provider<ApiContract.Presenter> injectorFactory;

  public Provider<Binding> viewFactory;

  public Provider<DataManager> dataManagerProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AppExitHandler> appExitHandlerProvider;

  /**
   * Top of the chain: the value it yields is what inject() passes to injectPresenter.
   */
  public Provider<ActivityInjector> activityInjector;

  /**
   * build() calls this only after checking both builder fields. A Builder passed here any other
   * way is not checked, and initialize reads its fields directly.
   */
  public AfterSalesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory is created with provider fields assigned above it. Moving
   * presenterFactory below injectorFactory, or injectorFactory or viewFactory below
   * activityInjector, would pass null providers into those factories.
   */
  public final void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.accountModelProvider = new AccountModelProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Presenter, injector, view and activity injector are wrapped with DoubleCheck. The plain
    // app-component providers are not, and call the app component on every get().
    this.presenterFactory =
        DoubleCheck.provider(
            ApiPresenterFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
    // Takes the module and the cached presenterFactory, and DoubleCheck keeps the first result.
    this.injectorFactory =
        DoubleCheck.provider(
            InjectorProviderFactory.create(builder.module, presenterFactory));
    this.viewFactory =
        DoubleCheck.provider(ProvidedValueFactory2.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);
    // Six inputs: the cached injector and view plus four app-component providers. DoubleCheck
    // keeps the first ActivityInjector, so later injections reuse it instead of calling this
    // factory again.
    this.activityInjector =
        DoubleCheck.provider(
            ActivityInjectorFactory.create(
                injectorFactory,
                viewFactory,
                dataManagerProvider,
                applicationProvider,
                appConfigProvider,
                appExitHandlerProvider));
  }

  @Override
  public void inject(AfterSalesActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the instance it was given, and inject() ignores that value. The first call pays for
   * building the chain, and later calls get the cached ActivityInjector.
   */
  public final AfterSalesActivity injectActivity(AfterSalesActivity instance) {
    BaseActivityInjector.injectPresenter(instance, activityInjector.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull, so a field that is still null here
   * means its setter was never called. build() turns that case into an IllegalStateException.
   */
  public static final class Builder {
    public ProviderModule module;

    public AppComponent2 appComponent;

    public Builder() {
    }


    public Builder setModule(ProviderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AfterSalesComponent2 build() {
      // The module is checked first, so when neither field is set the message names ProviderModule
      // by its canonical class name, for example "unnamed.ProviderModule must be set".
      if (module == null) {
        throw new IllegalStateException(ProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new AfterSalesComponent(this);
    }
  }

  /**
   * Each of these providers asks the app component again on every get(). A null result is rejected
   * by Preconditions.checkNotNull with the given message rather than passed into the graph.
   */
  public static class ApiServiceProvider implements Provider<ApiService> {
    public final AppComponent2 appComponent;

    public ApiServiceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AccountModelProvider implements Provider<AccountModel2> {
    public final AppComponent2 appComponent;

    public AccountModelProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountModel2 get() {
      return Preconditions.checkNotNull(appComponent.accountModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent2 appComponent;

    public GsonProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent2 appComponent;

    public ApplicationProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataManagerProvider implements Provider<DataManager> {
    public final AppComponent2 appComponent;

    public DataManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppConfigProvider implements Provider<AppConfig3> {
    public final AppComponent2 appComponent;

    public AppConfigProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppExitHandlerProvider implements Provider<AppExitHandler> {
    public final AppComponent2 appComponent;

    public AppExitHandlerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(appComponent.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
