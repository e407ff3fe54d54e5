/*
 * Dagger component that supplies AllGameActivity with its DataPresenter. The Builder collects an
 * AllGameModule and a parent AppComponent2, and build() refuses to continue until both are set.
 * initialize then wires a provider graph with two kinds of provider. Pass-through providers ask
 * the parent for shared objects on each call. Cached providers hold the SmsPresenter, the module's
 * model and view, and the DataPresenter, each built from the ones before it. inject hands the
 * cached DataPresenter to the activity through BaseActivityInjector.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.AllGameActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AllGameComponent {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<SmsPresenter> smsPresenterProvider;

  public Provider<ApiContract.ApiService> modelProvider;

  public Provider<ApiContract.ResultCallback> viewProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AppExitHandler> appExitHandlerProvider;

  public Provider<DataPresenter> dataPresenterProvider;

  public DaggerAppComponent(Builder builder) {
    // All wiring happens once in the constructor, so every provider field is set before inject can
    // be called.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    // Fields are assigned in dependency order. Each create call captures the provider fields
    // already stored, so moving a line above the fields it reads would hand null to that factory.
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.accountModelProvider = new AccountModelProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The presenter, model, view and data-presenter factories are wrapped with DoubleCheck.provider. The
    // providers taken from the parent component are used as they are.
    this.smsPresenterProvider = DoubleCheck.provider(SmsPresenterFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
    // The model is built from smsPresenterProvider, which has to be assigned on the line above.
    this.modelProvider = DoubleCheck.provider(AllGameModuleModelFactory.create(builder.appModule, smsPresenterProvider));
    this.viewProvider = DoubleCheck.provider(AllGameModuleViewFactory.create(builder.appModule));
    // These three pass-through providers are read only by the DataPresenter factory, so they are
    // created just before it.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);
    // Because of DoubleCheck, the first get() builds the DataPresenter from its six providers, and
    // later calls on this component return that same object.
    this.dataPresenterProvider = DoubleCheck.provider(DataPresenterFactory.create(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
  }

  @Override
  public void inject(AllGameActivity activity) {
    injectAllGameActivity(activity);
  }

  public final AllGameActivity injectAllGameActivity(AllGameActivity instance) {
    // Every AllGameActivity injected through this component gets the same DataPresenter instance.
    BaseActivityInjector.injectPresenter(instance, dataPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public AllGameModule appModule;

    public AppComponent2 appComponent;

    public Builder() {
    }

    public Builder module(AllGameModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a setter
      // never stores null; build() only has to catch setters that were never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AllGameComponent build() {
      // Example: builder().appComponent(c).build() without module() throws IllegalStateException
      // naming AllGameModule's canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AllGameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      // The Builder itself is passed so initialize can read both fields directly.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * This and the provider classes below go to the parent component on every get() call. The result
   * passes through Preconditions.checkNotNull with a message for the null case.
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
