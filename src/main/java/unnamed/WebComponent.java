/*
 * Assembles the objects a WebActivity or WebviewActivity needs and injects them. Builder collects
 * a ConfigHolder2 module and a parent AppComponent2, and both must be set before build. initialize
 * then wires the providers: the plain factories ask the parent on every get, and the
 * DoubleCheck-wrapped ones build their object once from other providers and reuse it. Each inject
 * call pulls the shared DownloadPresenter, then the AppExitHandler from the parent.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.WebActivity;
import com.account.sell.mvp.ui.activity.WebviewActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebComponent implements WebActivityComponent {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> httpServiceProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<WebModelContract> presenterProvider;

  public Provider<ArticleContract.WebContractView> contractViewProvider;

  public Provider<ArticleContract.ArticleView> contractModelProvider;

  public Provider<DataManager> settingsProvider;

  public Provider<AppConfig3> imageLoaderProvider;

  public Provider<AppExitHandler> trackerProvider;

  public Provider<DownloadPresenter> webPresenterProvider;

  /**
   * Kept so the inject methods can ask the parent for AppExitHandler directly.
   */
  public AppComponent2 appComponent;

  public WebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // These providers hold only the parent component and call it on each get, so every call yields
    // whatever the parent returns at that time.
    this.apiServiceProvider = new ApiServiceFactory(builder.component);
    this.httpServiceProvider = new AccountModelFactory(builder.component);
    this.gsonProvider = new GsonFactory(builder.component);
    this.applicationProvider = new ApplicationFactory(builder.component);
    // DoubleCheck memoizes: the lambda runs on the first get only, and later gets, from either
    // activity, return the same WebModelContract for this component's lifetime. The lambdas read
    // the provider fields when first called, not when created, so every field they use only has to
    // be assigned by the end of initialize.
    this.presenterProvider =
        DoubleCheck.provider(
            () -> new WebModelContract(
                apiServiceProvider.get(), httpServiceProvider.get(), gsonProvider.get(), applicationProvider.get()));
    // Built from the single cached presenter, passed through the module's resolve, and cached in
    // turn.
    this.contractViewProvider =
        DoubleCheck.provider(
            () -> builder.module.resolve(presenterProvider.get()));
    // The module-backed provider is also wrapped, so its value is created once.
    this.contractModelProvider =
        DoubleCheck.provider(
            ModuleValueFactory2.createProvider(
                builder.module));
    this.settingsProvider = new DataManagerFactory(builder.component);
    this.imageLoaderProvider = new AppConfigFactory(builder.component);
    this.trackerProvider = new AppExitHandlerFactory(builder.component);
    // Resolving this pulls the contract view, which pulls the presenter, then five more inputs. A
    // null from any parent-backed input throws NullPointerException before the DownloadPresenter
    // is built.
    this.webPresenterProvider =
        DoubleCheck.provider(
            () -> new DownloadPresenter(
                contractViewProvider.get(),
                contractModelProvider.get(),
                settingsProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                trackerProvider.get()));
    // Assigned last, but no lambda reads it and only the inject methods use it, so its place in
    // the order does not matter.
    this.appComponent = builder.component;
  }

  @Override
  public void injectWebviewActivity(WebviewActivity mActivity) {
    injectWebviewActivity2(mActivity);
  }

  @Override
  public void injectWebActivity(WebActivity mActivity) {
    injectWebActivity2(mActivity);
  }

  public final WebActivity injectWebActivity2(WebActivity instance) {
    // The same cached DownloadPresenter is passed to every injected activity. The exit handler is
    // fetched from the parent afresh each time and must not be null.
    BaseActivityInjector.injectMembers(instance, webPresenterProvider.get());
    WebActivityMembersInjector.injectSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.appExitHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final WebviewActivity injectWebviewActivity2(WebviewActivity instance) {
    // Same steps as injectWebActivity2, but the exit handler goes through
    // WebviewActivityMembersInjector.injectService.
    BaseActivityInjector.injectMembers(instance, webPresenterProvider.get());
    WebviewActivityMembersInjector.injectService(
        instance,
        Preconditions.checkNotNull(
            appComponent.appExitHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static class ApiServiceFactory implements Provider<ApiService> {
    public final AppComponent2 component;

    public ApiServiceFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      // checkNotNull throws NullPointerException with this message when the parent returns null,
      // so a missing binding fails at get rather than later.
      return Preconditions.checkNotNull(
          component.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AccountModelFactory implements Provider<AccountModel2> {
    public final AppComponent2 component;

    public AccountModelFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AccountModel2 get() {
      return Preconditions.checkNotNull(
          component.accountModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonFactory implements Provider<Gson> {
    public final AppComponent2 component;

    public GsonFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationFactory implements Provider<Application> {
    public final AppComponent2 component;

    public ApplicationFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataManagerFactory implements Provider<DataManager> {
    public final AppComponent2 component;

    public DataManagerFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          component.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppConfigFactory implements Provider<AppConfig3> {
    public final AppComponent2 component;

    public AppConfigFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(
          component.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppExitHandlerFactory implements Provider<AppExitHandler> {
    public final AppComponent2 component;

    public AppExitHandlerFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(
          component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    public ConfigHolder2 module;

    public AppComponent2 component;

    public Builder() {}

    /**
     * Both setters must have been called first. A missing value is reported as
     * IllegalStateException, naming its class's canonical name.
     */
    public WebActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ConfigHolder2.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new WebComponent(this);
    }

    public Builder setModule(ConfigHolder2 module) {
      // A null argument throws NullPointerException here, before build is ever reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
