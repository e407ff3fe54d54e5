/*
 * Builds the object graph that injects an AssetActivity. A builder collects a ProviderModule2 and
 * an AppComponent2, initialize turns them into a chain of providers, and inject hands the activity
 * a presenter built from that chain. App-wide objects are read from AppComponent2 on each get()
 * through small adapter providers. The asset model, contract model, view and presenter are wrapped
 * in DoubleCheck, so each is built once per component and then reused. The order inside initialize
 * matters, because every factory captures the providers it is given.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.AssetActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetComponent implements AssetInjector {
    /**
     * Every provider field is assigned once by initialize from the constructor. httpClientProvider
     * supplies the AssetModel, serviceProvider the AssetContract.Model and repositoryProvider the
     * AssetContract.View.
     */
    public Provider<Application> applicationProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<AccountModel2> accountModelProvider;
    public Provider<Gson> gsonProvider;
    public Provider<AssetModel> httpClientProvider;
    public Provider<AssetContract.Model> serviceProvider;
    public Provider<AssetContract.View> repositoryProvider;
    public Provider<DataManager> dataManagerProvider;
    public Provider<AppConfig3> appConfigProvider;
    public Provider<AppExitHandler> appExitHandlerProvider;
    public Provider<AssetPresenter> assetPresenterProvider;

    /**
     * Reached only from AssetComponentBuilder.build, which has already checked that module and
     * dependencies are non-null.
     */
    public AssetComponent(AssetComponentBuilder builder) {
        initialize(builder);
    }

    public static AssetComponentBuilder builder() {
        return new AssetComponentBuilder();
    }

    /**
     * The four AppComponent2-backed providers are created first because AssetModelFactory takes
     * them. The model provider then feeds ServiceFactory, and the presenter factory takes the
     * contract model, the view and the remaining app-level providers. No get() is called here, so
     * nothing is built until injection.
     */
    public final void initialize(final AssetComponentBuilder builder) {
        this.apiServiceProvider = new ApiServiceProvider(builder.dependencies);
        this.accountModelProvider = new AccountModelProvider(builder.dependencies);
        this.gsonProvider = new GsonProvider(builder.dependencies);
        this.applicationProvider = new ApplicationProvider(builder.dependencies);
        // DoubleCheck memoizes: the first get() builds the AssetModel, and later calls on this
        // component return that same instance.
        this.httpClientProvider =
            DoubleCheck.provider(
                AssetModelFactory.create(
                    apiServiceProvider,
                    accountModelProvider,
                    gsonProvider,
                    applicationProvider));
        this.serviceProvider =
            DoubleCheck.provider(ServiceFactory.create(builder.module, httpClientProvider));
        // The view binding comes from the module alone and depends on no other provider.
        this.repositoryProvider =
            DoubleCheck.provider(ProvidedValueFactory3.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.dependencies);
        this.appConfigProvider = new AppConfigProvider(builder.dependencies);
        this.appExitHandlerProvider = new AppExitHandlerProvider(builder.dependencies);
        // The presenter is memoized too, so every activity injected by this component receives the
        // same presenter instance.
        this.assetPresenterProvider =
            DoubleCheck.provider(
                AssetFactory.create(
                    serviceProvider,
                    repositoryProvider,
                    dataManagerProvider,
                    applicationProvider,
                    appConfigProvider,
                    appExitHandlerProvider));
    }

    @Override
    public void inject(AssetActivity assetActivity) {
        injectAssetActivity(assetActivity);
    }

    /**
     * The get() call here triggers the lazy chain. The first injection builds the asset model,
     * contract model, view and presenter, and the presenter is then passed to BaseActivityInjector
     * together with the activity.
     */
    public final AssetActivity injectAssetActivity(AssetActivity instance) {
        BaseActivityInjector.inject(instance, assetPresenterProvider.get());
        return instance;
    }

    /**
     * Both setModule and setDependencies must be called before build. Otherwise build throws
     * IllegalStateException naming the missing class.
     */
    public static final class AssetComponentBuilder {
        public ProviderModule2 module;
        public AppComponent2 dependencies;

        public AssetComponentBuilder() {
        }

        public AssetInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                    ProviderModule2.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(
                    AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new AssetComponent(this);
        }

        public AssetComponentBuilder setModule(ProviderModule2 module) {
            // checkNotNull throws NullPointerException immediately on null, so build's null check
            // only catches a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AssetComponentBuilder setDependencies(
            AppComponent2 dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * This and each following nested provider adapt one AppComponent2 accessor. They call the
     * accessor on every get() without caching, and throw NullPointerException with the given
     * message if it returns null.
     */
    public static class ApiServiceProvider implements Provider<ApiService> {
        public final AppComponent2 dependencies;

        public ApiServiceProvider(AppComponent2 dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(dependencies.apiService(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AccountModelProvider implements Provider<AccountModel2> {
        public final AppComponent2 dependencies;

        public AccountModelProvider(AppComponent2 dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(dependencies.accountModel(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent2 dependencies;

        public GsonProvider(AppComponent2 dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(dependencies.getGson(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent2 dependencies;

        public ApplicationProvider(AppComponent2 dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(dependencies.getApplication(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class DataManagerProvider implements Provider<DataManager> {
        public final AppComponent2 dependencies;

        public DataManagerProvider(AppComponent2 dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(dependencies.dataManager(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppConfigProvider implements Provider<AppConfig3> {
        public final AppComponent2 dependencies;

        public AppConfigProvider(AppComponent2 dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(dependencies.appConfig(),
                "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppExitHandlerProvider implements Provider<AppExitHandler> {
        public final AppComponent2 dependencies;

        public AppExitHandlerProvider(AppComponent2 dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AppExitHandler get() {
            return Preconditions.checkNotNull(dependencies.appExitHandler(),
                "Cannot return null from a non-@Nullable component method");
        }
    }
}
