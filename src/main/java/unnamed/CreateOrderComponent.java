/*
 * Wires the create-order screen. A Builder collects a CreateOrderModule and an AppComponent2,
 * build checks that both are set, and the constructor runs initialize to chain providers from
 * app-level services through the model to a CreateOrderPresenter. Each nested provider forwards
 * one AppComponent2 accessor on every get. The model, the module's model and view bindings and the
 * presenter are wrapped in DoubleCheck, so each is created once per component instance. inject
 * hands that single presenter to a CreateOrderActivity.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.sellaccount.ui.activity.CreateOrderActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderComponent implements ActivityComponent {
    /**
     * These provider fields are assigned only in initialize and stay null until the constructor
     * has run it.
     */
    public Provider<ApiService> repositoryManagerProvider;
    public Provider<AccountModel2> dataCacheProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<CreateOrderModel> createOrderModelProvider;
    public Provider<CreateOrderContract.Model> provideModelProvider;
    public Provider<CreateOrderContract.View> provideViewProvider;
    public Provider<DataManager> rxErrorHandlerProvider;
    public Provider<AppConfig3> imageLoaderProvider;
    public Provider<AppExitHandler> appExitHandlerProvider;
    public Provider<CreateOrderPresenter> createOrderPresenterProvider;

    /**
     * Order matters here: each DoubleCheck provider is built from providers assigned on earlier
     * lines. So createOrderModelProvider must exist before provideModelProvider, and all six
     * presenter inputs must exist before createOrderPresenterProvider. DoubleCheck defers creating
     * each object until its first get.
     */
    public final void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(Builder.getAppComponent(builder));
        dataCacheProvider = new DataCacheProvider(Builder.getAppComponent(builder));
        gsonProvider = new GsonProvider(Builder.getAppComponent(builder));
        applicationProvider = new ApplicationProvider(Builder.getAppComponent(builder));
        // The model is built from four app-component providers: the API service, the AccountModel2
        // accessor, Gson and the Application.
        createOrderModelProvider = DoubleCheck.provider(CreateOrderModelFactory.create(
                repositoryManagerProvider, dataCacheProvider, gsonProvider, applicationProvider));
        // The module turns the cached CreateOrderModel into the contract model; the DoubleCheck
        // wrapper keeps that result to one instance per component.
        provideModelProvider = DoubleCheck.provider(CreateOrderModuleProvideModelFactory.create(
                Builder.getModule(builder), createOrderModelProvider));
        // The view binding depends on the module alone.
        provideViewProvider = DoubleCheck.provider(CreateOrderModuleProvideViewFactory.create(
                Builder.getModule(builder)));
        // Unlike the wrapped bindings, these three providers query the app component again on
        // every get; any caching is up to AppComponent2.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.getAppComponent(builder));
        imageLoaderProvider = new ImageLoaderProvider(Builder.getAppComponent(builder));
        appExitHandlerProvider = new AppExitHandlerProvider(Builder.getAppComponent(builder));
        createOrderPresenterProvider = DoubleCheck.provider(CreateOrderPresenterFactory.create(
                provideModelProvider, provideViewProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appExitHandlerProvider));
    }

    /**
     * Runs initialize straight away; the non-null checks on the module and app component happen in
     * Builder.build, not here.
     */
    public CreateOrderComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CreateOrderActivity activity) {
        injectCreateOrderActivity(activity);
    }

    public final CreateOrderActivity injectCreateOrderActivity(CreateOrderActivity activity) {
        // Because the presenter provider is DoubleCheck-wrapped, every activity injected through
        // the same component receives the same presenter instance.
        BaseActivityInjector.injectPresenter(activity, createOrderPresenterProvider.get());
        return activity;
    }

    /**
     * Each nested provider keeps the app component and calls one accessor on every get. If that
     * accessor returns null, it throws a NullPointerException carrying the message shown.
     */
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

    public static class ImageLoaderProvider implements Provider<AppConfig3> {
        public final AppComponent2 appComponent;

        public ImageLoaderProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<DataManager> {
        public final AppComponent2 appComponent;

        public RxErrorHandlerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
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

    public static class RepositoryManagerProvider implements Provider<ApiService> {
        public final AppComponent2 appComponent;

        public RepositoryManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        public CreateOrderModule module;
        public AppComponent2 appComponent;

        /**
         * Throws IllegalStateException naming the missing type. The module is checked before the
         * app component, so a builder missing both reports the CreateOrderModule.
         */
        public ActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(CreateOrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new CreateOrderComponent(this);
        }

        public Builder() {}

        /**
         * Static accessors through which initialize reads the builder's two fields.
         */
        public static AppComponent2 getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static CreateOrderModule getModule(Builder builder) {
            return builder.module;
        }

        /**
         * Setters reject null at once with a NullPointerException and return the builder for
         * chaining; setting one twice keeps the last value.
         */
        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the CreateOrderModule that build requires.
         */
        public Builder orderPresenterModule(CreateOrderModule orderPresenterModule) {
            this.module = Preconditions.checkNotNull(orderPresenterModule);
            return this;
        }
    }
}
