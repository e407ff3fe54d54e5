/*
 * Assembles a chain of providers that ends in a single cached BillingPresenter, through a Builder
 * that requires a ConfigHolder and an AppComponent2. Seven adapter classes pull individual
 * dependencies from AppComponent2 and throw if one is null. initialize wires them in dependency
 * order into DoubleCheck-wrapped factories: CouponListModel first, then the config's model and
 * view bindings, then the presenter. Each wrapped value is created on its first get() and reused
 * from then on. The presenter is first requested by inject, and every activity injected through
 * the same component receives that one instance.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.CouponListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires CouponListActivity to a BillingPresenter built from ConfigHolder and dependencies read
 * from AppComponent2.
 */
public final class DaggerCouponListComponent implements CouponListComponent {
  /**
   * These four adapters (ApiService, AccountModel2, Gson, Application) feed the CouponListModel
   * factory, and the Application adapter is also an input to the presenter factory.
   */
  public Provider<ApiService> viewProvider;
  public Provider<AccountModel2> modelProvider;
  public Provider<Gson> gsonProvider;
  public Provider<Application> applicationProvider;
  /**
   * Cached CouponListModel, created once from the four adapters above and consumed by the config's
   * model binding.
   */
  public Provider<CouponListModel> couponListPresenterFactoryProvider;
  /**
   * The config's CouponListContract.Model binding, made from builder.config and the cached
   * CouponListModel.
   */
  public Provider<CouponListContract.Model> presenterFactoryProvider;
  /**
   * The config's CouponListContract.View binding, which depends only on builder.config.
   */
  public Provider<CouponListContract.View> modelFactoryProvider;
  /**
   * These three uncached adapters provide DataManager, AppConfig3 and AppExitHandler to the
   * presenter factory alone.
   */
  public Provider<DataManager> schedulerProvider;
  public Provider<AppConfig3> navigatorProvider;
  public Provider<AppExitHandler> sessionProvider;
  /**
   * Final link: the cached BillingPresenter passed to each injected activity.
   */
  public Provider<BillingPresenter> activityInjectorProvider;

  public DaggerCouponListComponent(Builder builder) {
    // build has already rejected a missing config or appComponent before this constructor runs.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // The adapters must exist before the factories below are created, because each factory
    // captures the provider references it is given; an unassigned field would be captured as null.
    this.viewProvider = new ApiServiceProvider(builder.appComponent);
    this.modelProvider = new DataCacheProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.couponListPresenterFactoryProvider =
        DoubleCheck.provider(
            CouponListModelFactory.create(
                viewProvider,
                modelProvider,
                gsonProvider,
                applicationProvider
            ));
    this.presenterFactoryProvider =
        DoubleCheck.provider(
            ProvideCouponListModelFactory.create(
                builder.config, couponListPresenterFactoryProvider));
    this.modelFactoryProvider = DoubleCheck.provider(ProvideCouponListViewFactory.create(builder.config));
    this.schedulerProvider = new DataManagerProvider(builder.appComponent);
    this.navigatorProvider = new CacheStoreProvider(builder.appComponent);
    this.sessionProvider = new AnalyticsProvider(builder.appComponent);
    // The six providers are matched by position, so their order has to follow the parameters of
    // BillingPresenterFactory.create.
    this.activityInjectorProvider =
        DoubleCheck.provider(
            BillingPresenterFactory
                .create(
                    presenterFactoryProvider,
                    modelFactoryProvider,
                    schedulerProvider,
                    applicationProvider,
                    navigatorProvider,
                    sessionProvider));
  }

  @Override
  public void inject(CouponListActivity arg0) {
    // Delegates to injectCouponListActivity, which additionally returns the activity.
    injectCouponListActivity(arg0);
  }

  public final CouponListActivity injectCouponListActivity(CouponListActivity instance) {
    // The first injection builds the presenter and its whole dependency chain; any later injection
    // from this component reuses that presenter.
    BaseActivityInjector.inject(instance, activityInjectorProvider.get());
    return instance;
  }

  public static final class Builder {
    public AppComponent2 appComponent;
    public ConfigHolder config;

    public Builder() {
    }

    /**
     * config is checked before appComponent, so with neither set the exception names ConfigHolder.
     */
    public CouponListComponent build() {
      if (config == null) {
        throw new IllegalStateException(ConfigHolder.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerCouponListComponent(this);
    }

    /**
     * Null throws NullPointerException at once, leaving build's IllegalStateException only for a
     * setter that was never called.
     */
    public Builder config(ConfigHolder config) {
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The adapters keep no cached value and query AppComponent2 on every get(); reuse happens only
   * through the DoubleCheck wrappers in initialize.
   */
  public static class ApiServiceProvider implements Provider<ApiService> {
    public final AppComponent2 appComponent;

    public ApiServiceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // Reads appComponent.apiService() on each call. The adapters below use accountModel(), gson(),
      // application(), dataManager(), appConfig() and appExitHandler() in the same way.
      return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataCacheProvider implements Provider<AccountModel2> {
    public final AppComponent2 appComponent;

    public DataCacheProvider(AppComponent2 appComponent) {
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

  public static class CacheStoreProvider implements Provider<AppConfig3> {
    public final AppComponent2 appComponent;

    public CacheStoreProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AnalyticsProvider implements Provider<AppExitHandler> {
    public final AppComponent2 appComponent;

    public AnalyticsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(appComponent.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
