/*
 * Wires the my-good-detail screen. A Builder collects a MyGoodDetailModule and an AppComponent2,
 * build checks that both are present, and the constructor runs initialize to chain providers from
 * app-level services through the model to a MyGoodDetailPresenter. Each nested provider forwards
 * one AppComponent2 accessor on every get. The model, the module's model and view bindings and the
 * presenter sit behind DoubleCheck, so each is created once per component instance. inject passes
 * that single presenter to a MyGoodDetailActivity.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.MyGoodDetailActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyGoodDetailComponent implements MyGoodDetailComponent2 {
    /**
     * These provider fields are set only in initialize and remain null until the constructor has
     * called it.
     */
    public Provider<ApiService> repositoryManagerProvider;
    public Provider<AccountModel2> dataCacheProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<MyGoodDetailModel> myGoodDetailModelProvider;
    public Provider<MyGoodDetailContract.Model> provideModelProvider;
    public Provider<MyGoodDetailContract.View> provideViewProvider;
    public Provider<DataManager> rxErrorHandlerProvider;
    public Provider<AppConfig3> imageLoaderProvider;
    public Provider<AppExitHandler> appExitHandlerProvider;
    public Provider<MyGoodDetailPresenter> myGoodDetailPresenterProvider;

    /**
     * The order of assignments matters: each DoubleCheck provider takes providers assigned above
     * it. So myGoodDetailModelProvider must precede provideModelProvider, and all six presenter
     * inputs must precede myGoodDetailPresenterProvider. DoubleCheck postpones creating each
     * object until its first get.
     */
    public final void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(Builder.getAppComponent(builder));
        dataCacheProvider = new DataCacheProvider(Builder.getAppComponent(builder));
        gsonProvider = new GsonProvider(Builder.getAppComponent(builder));
        applicationProvider = new ApplicationProvider(Builder.getAppComponent(builder));
        // The model takes four app-component providers: the API service, the AccountModel2
        // accessor, Gson and the Application.
        myGoodDetailModelProvider = DoubleCheck.provider(MyGoodDetailModelFactory.create(
                repositoryManagerProvider, dataCacheProvider, gsonProvider, applicationProvider));
        // The module maps the cached MyGoodDetailModel to the contract model; the DoubleCheck
        // wrapper keeps that result to one instance per component.
        provideModelProvider = DoubleCheck.provider(MyGoodDetailModuleProvideModelFactory.create(
                Builder.getModule(builder), myGoodDetailModelProvider));
        // The view binding needs nothing but the module.
        provideViewProvider = DoubleCheck.provider(MyGoodDetailModuleProvideViewFactory.create(
                Builder.getModule(builder)));
        // These three providers are not wrapped, so every get asks the app component again; any
        // caching belongs to AppComponent2.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.getAppComponent(builder));
        imageLoaderProvider = new ImageLoaderProvider(Builder.getAppComponent(builder));
        appExitHandlerProvider = new AppExitHandlerProvider(Builder.getAppComponent(builder));
        myGoodDetailPresenterProvider = DoubleCheck.provider(MyGoodDetailPresenterFactory.create(
                provideModelProvider, provideViewProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appExitHandlerProvider));
    }

    /**
     * Calls initialize immediately; the checks that the module and app component are set live in
     * Builder.build, not here.
     */
    public MyGoodDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyGoodDetailActivity activity) {
        injectMyGoodDetailActivity(activity);
    }

    public final MyGoodDetailActivity injectMyGoodDetailActivity(MyGoodDetailActivity activity) {
        // The presenter provider is DoubleCheck-wrapped, so every activity injected by one
        // component instance gets the same presenter.
        BaseActivityInjector.injectPresenter(activity, myGoodDetailPresenterProvider.get());
        return activity;
    }

    /**
     * Each nested provider holds the app component and calls a single accessor on each get. If
     * that accessor returns null, it throws a NullPointerException with the message shown.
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
        public MyGoodDetailModule module;
        public AppComponent2 appComponent;

        /**
         * Throws IllegalStateException naming the missing type. The module is checked first, so a
         * builder lacking both reports the MyGoodDetailModule.
         */
        public MyGoodDetailComponent2 build() {
            if (module == null) {
                throw new IllegalStateException(MyGoodDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new MyGoodDetailComponent(this);
        }

        public Builder() {}

        /**
         * Static accessors that initialize uses to read the builder's two fields.
         */
        public static AppComponent2 getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static MyGoodDetailModule getModule(Builder builder) {
            return builder.module;
        }

        /**
         * Setters fail fast with a NullPointerException on null and return the builder for
         * chaining; a repeated call keeps the last value.
         */
        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the MyGoodDetailModule that build requires.
         */
        public Builder orderPresenterModule(MyGoodDetailModule orderPresenterModule) {
            this.module = Preconditions.checkNotNull(orderPresenterModule);
            return this;
        }
    }
}
