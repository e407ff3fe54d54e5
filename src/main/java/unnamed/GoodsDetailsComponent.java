/*
 * Builds a GoodsDetailsPresenter for GoodsDetailsActivity from a GoodsDetailsModule and the parent
 * AppComponent2, in the shape of a Dagger component. initialize turns each AppComponent2 accessor
 * into a provider. It feeds those into factories for the repository, the contract model, the view
 * and the presenter, each wrapped in DoubleCheck so it is built once per component. inject passes
 * the cached presenter to BaseActivityInjector, so every activity injected by one component
 * instance shares a single presenter.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.GoodsDetailsActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsDetailsComponent implements GoodsComponent {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<GoodsRepository> dependencyProvider;

  public Provider<GoodsDetailsContract.Model> presenterFactoryProvider;

  public Provider<GoodsDetailsContract.DetailsView> viewFactoryProvider;

  public Provider<DataManager> storeProvider;

  public Provider<AppConfig3> userManagerProvider;

  public Provider<AppExitHandler> configServiceProvider;

  public Provider<GoodsDetailsPresenter> injectorProvider;

  /**
   * The constructor runs initialize right away, so a component is fully wired as soon as build
   * returns.
   */
  public GoodsDetailsComponent(GoodsDetailsComponentBuilder builder) {
    initialize(builder);
  }

  public static GoodsDetailsComponentBuilder builder() {
    return new GoodsDetailsComponentBuilder();
  }

  /**
   * The factory calls here take the provider objects as arguments right away. Each provider field
   * must therefore be assigned before the line that passes it on; moving an assignment below its
   * use would hand a null provider to the factory.
   */
  public final void initialize(final GoodsDetailsComponentBuilder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // The repository gets ApiService, AccountModel2, Gson and Application from the parent
    // component and is created once, on first use.
    this.dependencyProvider = DoubleCheck.provider(GoodsRepositoryFactory.create(apiServiceProvider, repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module supplies the contract model and receives the cached repository provider rather
    // than a repository instance.
    this.presenterFactoryProvider = DoubleCheck.provider(GoodsPresenterFactoryModule.providePresenterFactory(builder.module, dependencyProvider));
    this.viewFactoryProvider = DoubleCheck.provider(GoodsViewFactoryModule.provideViewFactory(builder.module));
    this.storeProvider = new StoreProvider(builder.component);
    this.userManagerProvider = new UserServiceProvider(builder.component);
    this.configServiceProvider = new AppExitHandlerProvider(builder.component);
    // Presenter dependencies come in this order: contract model, view, DataManager, Application,
    // AppConfig3, AppExitHandler; the application provider is shared with the repository.
    this.injectorProvider = DoubleCheck.provider(GoodsDetailsPresenterFactory.create(presenterFactoryProvider, viewFactoryProvider, storeProvider, applicationProvider, userManagerProvider, configServiceProvider));
  }

  @Override
  public void inject(GoodsDetailsActivity goodsDetailsActivity) {
    // injectActivity also returns the activity, but that value is not used here.
    injectActivity(goodsDetailsActivity);
  }

  public final GoodsDetailsActivity injectActivity(GoodsDetailsActivity instance) {
    // The first call builds the whole chain through injectorProvider; later calls reuse the same
    // presenter instance.
    BaseActivityInjector.injectMember(instance, injectorProvider.get());
    return instance;
  }

  /**
   * Both setter methods reject null through Preconditions.checkNotNull with a
   * NullPointerException, while the public fields can still be assigned directly.
   */
  public static final class GoodsDetailsComponentBuilder {
    public AppComponent2 component;

    public GoodsDetailsModule module;

    public GoodsDetailsComponentBuilder() {
    }

    /**
     * Both inputs are required. module is checked first, so when both are missing the message
     * names GoodsDetailsModule.
     */
    public GoodsComponent build() {
      if (module == null) {
        throw new IllegalStateException(GoodsDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailsComponent(this);
    }

    public GoodsDetailsComponentBuilder module(GoodsDetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public GoodsDetailsComponentBuilder component(AppComponent2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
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

  public static class RepositoryManagerProvider implements Provider<AccountModel2> {
    public final AppComponent2 component;

    public RepositoryManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AccountModel2 get() {
      return Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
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

  public static class UserServiceProvider implements Provider<AppConfig3> {
    public final AppComponent2 component;

    public UserServiceProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class StoreProvider implements Provider<DataManager> {
    public final AppComponent2 component;

    public StoreProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
