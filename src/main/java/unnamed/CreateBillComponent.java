/*
 * Builds the dependency graph that gives CreateBillActivity a CreateBillPresenter. The Builder
 * requires a CreateBillModule and an AppComponent2, and the constructor runs initialize, which
 * wraps app-component lookups in Provider classes and defines four DoubleCheck-cached lambdas.
 * They make a SellPresenter from four app-component values, a Model from module.provideModel with
 * that presenter, a View from module.provideView, and the CreateBillPresenter from the Model, the
 * View and four more app-component values. inject() takes the cached CreateBillPresenter and
 * passes it to BaseActivityInjector.injectPresenter.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.CreateBillActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateBillComponent implements CreateBillComponent2 {
    public Provider<ApiService> apiServiceProvider;

    public Provider<AccountModel2> accountModelProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<SellPresenter> presenterFactory;

    /**
     * Holds the CreateBillContract.Model that the module makes from the cached SellPresenter.
     */
    public Provider<CreateBillContract.Model> injectorFactory;

    public Provider<CreateBillContract.View> viewFactory;

    public Provider<DataManager> dataManagerProvider;

    public Provider<AppConfig3> appConfigProvider;

    public Provider<AppExitHandler> appExitHandlerProvider;

    /**
     * Yields the CreateBillPresenter that inject() hands to the activity. Because it is cached,
     * every activity injected by this component gets the same one.
     */
    public Provider<CreateBillPresenter> activityInjector;

    public CreateBillComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The lambdas run on the first get() of each DoubleCheck, not here, so they read
     * presenterFactory, injectorFactory and viewFactory at that time. initialize must finish
     * before any get(), and the constructor ensures this by calling it first.
     */
    public final void initialize(final Builder builder) {
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.accountModelProvider = new AccountModelProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Presenter, injector, view and activity injector go through DoubleCheck. The
        // app-component providers below do not, and query the app component on every get().
        this.presenterFactory =
                DoubleCheck.provider(
                        () -> new SellPresenter(
                                apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // builder.module is read when this lambda first runs, not during initialize, so the
        // component keeps the Builder reachable. A setModule call on that Builder before the first
        // injection changes which module is used. A call after it has no effect because the result
        // is cached.
        this.injectorFactory =
                DoubleCheck.provider(
                        () -> builder.module.provideModel(presenterFactory.get()));
        // The view comes from the module alone and does not depend on the presenter chain.
        this.viewFactory = DoubleCheck.provider(() -> builder.module.provideView());
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);
        // applicationProvider is asked here and again inside the SellPresenter lambda, so the app
        // component's application() is called twice during the first injection.
        this.activityInjector =
                DoubleCheck.provider(
                        () -> new CreateBillPresenter(
                                injectorFactory.get(),
                                viewFactory.get(),
                                dataManagerProvider.get(),
                                applicationProvider.get(),
                                appConfigProvider.get(),
                                appExitHandlerProvider.get()));
    }

    @Override
    public void inject(CreateBillActivity activity) {
        injectActivity(activity);
    }

    public final CreateBillActivity injectActivity(CreateBillActivity instance) {
        // The first call builds the whole chain: SellPresenter, Model, View, then
        // CreateBillPresenter. If an app-component method returns null, checkNotNull throws and
        // DoubleCheck stores nothing, so the next injection tries again.
        BaseActivityInjector.injectPresenter(instance, activityInjector.get());
        return instance;
    }

    /**
     * Setters may be called in any order. Each one rejects null immediately, and build() rejects a
     * field that was never set.
     */
    public static final class Builder {
        public CreateBillModule module;

        public AppComponent2 appComponent;

        public Builder() {
        }


        public Builder setAppComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(CreateBillModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public CreateBillComponent2 build() {
            // The module is checked before the app component, so when both are missing only the
            // message naming CreateBillModule's canonical name is thrown.
            if (module == null) {
                throw new IllegalStateException(CreateBillModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new CreateBillComponent(this);
        }
    }

    /**
     * Every get() calls the app component again. A null result is turned into an exception by
     * Preconditions.checkNotNull instead of reaching the factories.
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
