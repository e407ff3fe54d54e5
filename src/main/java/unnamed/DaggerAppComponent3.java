/*
 * Builds the graph that supplies a ManagePresenter to ChoiceGameAttributeActivity. Parent-scoped
 * values come from AppComponent2 through null-checking Provider adapters: the API service, account
 * model, Gson, Application, data manager, config and exit handler. ManageRepository, the model,
 * the view and the presenter are made by factories and wrapped in DoubleCheck, so each exists once
 * per component. Callers get a Builder from builder(), set both the module and the parent
 * component, call build(), then call inject for the activity.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.sellaccount.ui.activity.ChoiceGameAttributeActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent3 implements ChoiceGameAttributeComponent {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<ManageRepository> manageRepositoryProvider;

  public Provider<ManageContract.ManageModel> manageModelProvider;

  public Provider<ManageContract.ManageView> manageViewProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AppExitHandler> appExitHandlerProvider;

  public Provider<ManagePresenter> managePresenterProvider;

  public DaggerAppComponent3(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four parent adapters feed the repository factory, and the repository feeds the model. The
   * presenter factory takes the model, the view and the remaining adapters, so every factory
   * receives a provider that is already assigned.
   */
  public final void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.accountModelProvider = new AccountModelProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.manageRepositoryProvider = DoubleCheck.provider(ManageRepositoryFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
    // The module is given the memoized repository provider to make the ManageModel, and
    // DoubleCheck keeps that model to one instance.
    this.manageModelProvider = DoubleCheck.provider(ManageModelFactory.create(builder.module, manageRepositoryProvider));
    // The view depends only on the module and is likewise created at most once.
    this.manageViewProvider = DoubleCheck.provider(ManageViewFactory.create(builder.module));
    this.dataManagerProvider = new DataManagerProvider(builder.component);
    this.appConfigProvider = new AppConfigProvider(builder.component);
    this.appExitHandlerProvider = new AppExitHandlerProvider(builder.component);
    // Nothing is built here: the presenter and everything it needs are created on the first
    // managePresenterProvider.get() during injection.
    this.managePresenterProvider = DoubleCheck.provider(ManagePresenterFactory.create(manageModelProvider, manageViewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
  }

  @Override
  public void inject(ChoiceGameAttributeActivity activity) {
    injectActivity(activity);
  }

  /**
   * Passes the single presenter to the activity through BaseActivityInjector and returns the same
   * activity.
   */
  public final ChoiceGameAttributeActivity injectActivity(ChoiceGameAttributeActivity instance) {
    BaseActivityInjector.injectPresenter(instance, managePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public ChoiceGameAttributeModule module;

    public AppComponent2 component;

    public Builder() {
    }

    /**
     * Both setters must have been called. A missing one throws IllegalStateException naming the
     * absent type here, rather than failing later inside a provider.
     */
    public ChoiceGameAttributeComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChoiceGameAttributeModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent3(this);
    }

    /**
     * checkNotNull rejects null immediately, so build() only ever sees an omitted module, never a
     * null one.
     */
    public Builder module(ChoiceGameAttributeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each parent adapter calls the matching AppComponent2 method on every get() without caching. A
   * null result throws a NullPointerException with the message below.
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
}
