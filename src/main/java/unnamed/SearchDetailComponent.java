/*
 * Wires the dependency graph for the search detail screen: seven thin providers pull shared
 * objects from an AppComponent2, and generated factories build a SearchDetailModel, route it
 * through the module, and combine it with the module's view and four shared objects into one
 * cached SearchDetailPresenter. A builder needs both the module and the app component before
 * build, which runs initialize once; inject then passes the cached presenter to the activity.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.SearchDetailActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDetailComponent implements ISearchDetailComponent {
  public Provider<AppExitHandler> appExitHandlerProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<ApiService> apiServiceProvider;

  public Provider<Gson> gsonProvider;

  /**
   * Wrapped in DoubleCheck, so one SearchDetailModel is built on first use and reused by every
   * later get on this component.
   */
  public Provider<SearchDetailModel> presenterProvider;

  public Provider<SearchDetailContract.Model> presenterBuilderProvider;

  public Provider<SearchDetailContract.DetailView> presenterViewProvider;

  /**
   * Cached too, so repeated inject calls on one component hand the same presenter to every
   * activity passed in.
   */
  public Provider<SearchDetailPresenter> injectorProvider;

  public SearchDetailComponent(SearchDetailComponentBuilder builder) {
    initialize(builder);
  }

  public static SearchDetailComponentBuilder builder() {
    return new SearchDetailComponentBuilder();
  }

  /**
   * Each factory create call receives the provider objects as they stand at that moment, so every
   * provider must be assigned above the line that passes it; moving the apiServiceProvider line
   * below the SearchDetailModelFactory line would hand that factory null.
   */
  public final void initialize(final SearchDetailComponentBuilder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.accountModelProvider = new AccountModelProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck wraps each factory so its value is created once, on the first get, even when
    // several threads ask at the same time.
    this.presenterProvider = DoubleCheck.provider(SearchDetailModelFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
    this.presenterBuilderProvider = DoubleCheck.provider(SearchDetailModuleModelFactory.create(builder.module, presenterProvider));
    this.presenterViewProvider = DoubleCheck.provider(SearchDetailModuleViewFactory.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.component);
    this.appConfigProvider = new AppConfigProvider(builder.component);
    this.appExitHandlerProvider = new AppExitHandlerProvider(builder.component);
    // DoubleCheck defers the factory, so nothing in the chain is built until injectorProvider.get
    // runs during injection.
    this.injectorProvider = DoubleCheck.provider(SearchDetailPresenterFactory.create(presenterBuilderProvider, presenterViewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
  }

  @Override
  public void inject(SearchDetailActivity activity) {
    injectSearchDetailActivity(activity);
  }

  public final SearchDetailActivity injectSearchDetailActivity(SearchDetailActivity instance) {
    // BaseActivityInjector receives the cached presenter, so a second inject on the same component
    // passes the same instance.
    BaseActivityInjector.injectPresenter(instance, injectorProvider.get());
    return instance;
  }

  public static final class SearchDetailComponentBuilder {
    public SearchDetailModule module;

    public AppComponent2 component;

    public SearchDetailComponentBuilder() {
    }

    /**
     * Both setters reject null at once via checkNotNull; build then only has to catch a setter
     * that was never called.
     */
    public SearchDetailComponentBuilder module(SearchDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SearchDetailComponentBuilder component(AppComponent2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ISearchDetailComponent build() {
      if (module == null) {
        // Reports the missing piece by canonical class name; the module is checked first, so with
        // both unset only the module is named.
        throw new IllegalStateException(SearchDetailModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new SearchDetailComponent(this);
    }
  }

  /**
   * Each of the seven nested providers asks the app component again on every get, caches nothing,
   * and turns a null result into a NullPointerException with the message below.
   */
  public static class AppExitHandlerProvider implements Provider<AppExitHandler> {
    public final AppComponent2 component;

    public AppExitHandlerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataManagerProvider implements Provider<DataManager> {
    public final AppComponent2 component;

    public DataManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent2 component;

    public ApplicationProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppConfigProvider implements Provider<AppConfig3> {
    public final AppComponent2 component;

    public AppConfigProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AccountModelProvider implements Provider<AccountModel2> {
    public final AppComponent2 component;

    public AccountModelProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AccountModel2 get() {
      return Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApiServiceProvider implements Provider<ApiService> {
    public final AppComponent2 component;

    public ApiServiceProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent2 component;

    public GsonProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
