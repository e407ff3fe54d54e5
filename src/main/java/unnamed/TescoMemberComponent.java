/*
 * Dagger component that injects the member activity with one presenter. The presenter is built
 * from a member model, a contract model and a view, plus app-level values. The builder must get a
 * member module and an AppComponent2 before build(). initialize then wires the providers.
 * App-level values are fetched from AppComponent2 on every call. The model, contract model, view
 * and presenter go through generated factories wrapped in DoubleCheck, so each is built once per
 * component and reused.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.TescoMemberActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TescoMemberComponent implements TescoComponent {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Supplies the member model built from the four app-level values. It is created once.
   */
  public Provider<TescoMemberModel> loginPresenterProvider;

  /**
   * Supplies the contract model that the module derives from the member model.
   */
  public Provider<TescoMemberContract.Model> loginApiProvider;

  /**
   * Supplies the contract view produced by the module.
   */
  public Provider<TescoMemberContract.View> loginViewProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AppExitHandler> analyticsProvider;

  public Provider<TescoMemberPresenter> tescoInjectorProvider;

  public TescoMemberComponent(TescoMemberComponentBuilder builder) {

    initialize(builder);
  }

  public static TescoMemberComponentBuilder builder() {
    return new TescoMemberComponentBuilder();
  }

  /**
   * The factories receive provider objects, not values, and read the fields at the moment they are
   * called. Each provider must therefore be assigned before it is passed on: the member model
   * before the contract model, and both contract providers before the presenter. Reordering these
   * lines would hand a factory a null provider.
   */
  public final void initialize(final TescoMemberComponentBuilder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.accountModelProvider = new AccountModelProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Built on first use. Later calls return the same model.
    this.loginPresenterProvider = DoubleCheck.provider(TescoMemberModelFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
    this.loginApiProvider = DoubleCheck.provider(TescoMemberModelProvideFactory.create(builder.tescoMemberModule, loginPresenterProvider));
    this.loginViewProvider = DoubleCheck.provider(TescoMemberViewFactory.create(builder.tescoMemberModule));
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    // The presenter takes the contract model and view plus four app-level providers. It is
    // memoized, so repeated injections get the same presenter.
    this.tescoInjectorProvider = DoubleCheck.provider(TescoMemberPresenterFactory.create(loginApiProvider, loginViewProvider, dataManagerProvider, applicationProvider, appConfigProvider, analyticsProvider));
  }

  @Override
  public void inject(TescoMemberActivity tescoMemberActivity) {
    injectTescoMemberActivity(tescoMemberActivity);
  }

  /**
   * Passes the shared presenter to BaseActivityInjector and returns the activity.
   */
  public final TescoMemberActivity injectTescoMemberActivity(TescoMemberActivity instance) {
    BaseActivityInjector.inject(instance, tescoInjectorProvider.get());
    return instance;
  }

  public static final class TescoMemberComponentBuilder {
    public TescoMemberModule tescoMemberModule;

    public AppComponent2 appComponent;

    public TescoMemberComponentBuilder() {
    }

    /**
     * The setters reject null at once, and build() rejects a missing value with an
     * IllegalStateException.
     */
    public TescoMemberComponentBuilder setTescoMemberModule(TescoMemberModule tescoMemberModule) {
      this.tescoMemberModule = Preconditions.checkNotNull(tescoMemberModule);
      return this;
    }

    public TescoMemberComponentBuilder setAppComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TescoComponent build() {
      if (tescoMemberModule == null) {
        throw new IllegalStateException(TescoMemberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new TescoMemberComponent(this);
    }
  }

  /**
   * Reads apiService() from AppComponent2 on every get() and turns a null result into a
   * NullPointerException. The other six provider classes below do the same for their own accessor.
   */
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

  /**
   * Supplies the AppExitHandler returned by appExitHandler().
   */
  public static class AnalyticsProvider implements Provider<AppExitHandler> {
    public final AppComponent2 component;

    public AnalyticsProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
