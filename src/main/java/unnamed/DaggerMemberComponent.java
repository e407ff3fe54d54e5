/*
 * Wires the objects needed to inject a CompanyMemberActivity. A Builder collects a ResponseHolder
 * module and an AppComponent2, and build refuses to proceed unless both are set. The constructor
 * then runs initialize, which turns the AppComponent2 methods into providers and chains them into
 * repository, view, model and presenter providers. inject pulls the presenter from that chain and
 * hands it to BaseActivityInjector. All graph state lives in the provider fields, which are filled
 * once at construction.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.CompanyMemberActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMemberComponent implements MemberComponent {
    /**
     * These provider fields form the graph. The four DoubleCheck-wrapped ones cache their first
     * result for the life of this component instance.
     */
    public Provider<ApiService> serviceProvider;
    public Provider<AccountModel2> dataManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<MemberRepository> repositoryProvider;
    /**
     * As declared, viewProvider yields an OrderContracts.OrderApi built from the module and the
     * repository, while modelProvider yields an OrderContracts.OrderView built from the module
     * alone.
     */
    public Provider<OrderContracts.OrderApi> viewProvider;
    public Provider<OrderContracts.OrderView> modelProvider;
    public Provider<DataManager> userManagerProvider;
    public Provider<AppConfig3> configProvider;
    public Provider<AppExitHandler> storageProvider;
    public Provider<AccountPresenter5> presenterProvider;

    /**
     * Builder.build is the only caller, so both builder values are already checked as non-null
     * here.
     */
    public DaggerMemberComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory receives the provider fields as they stand at that moment.
     * Repository needs the four dependency providers, viewProvider needs repositoryProvider, and
     * the presenter needs six providers set above it. Moving an assignment below its first use
     * passes null. Only the repository, view, model and presenter providers are wrapped in DoubleCheck.provider.
     * The others call the AppComponent2 method again on every get().
     */
    public final void initialize(final Builder builder) {
        // Each adapter keeps the same AppComponent2 reference read from the builder and calls it
        // lazily, so nothing is fetched until a get() happens.
        this.serviceProvider =
                new ServiceApiProvider(Builder.getAppDependencies(builder));
        this.dataManagerProvider =
                new DataManagerProvider(Builder.getAppDependencies(builder));
        this.gsonProvider = new GsonProvider(Builder.getAppDependencies(builder));
        this.applicationProvider =
                new ApplicationProvider(Builder.getAppDependencies(builder));
        // Because DoubleCheck caches the result, the view provider and any later consumer share
        // one MemberRepository per component.
        this.repositoryProvider =
                DoubleCheck.provider(
                        MemberRepositoryFactory.create(
                                serviceProvider, dataManagerProvider, gsonProvider, applicationProvider));
        this.viewProvider =
                DoubleCheck.provider(ModuleProvideFactory3.create(Builder.getAppModule(builder),
                        repositoryProvider));
        this.modelProvider =
                DoubleCheck.provider(ModelFactory.create(Builder.getAppModule(builder)));
        this.userManagerProvider =
                new UserManagerProvider(Builder.getAppDependencies(builder));
        this.configProvider =
                new ConfigProvider(Builder.getAppDependencies(builder));
        this.storageProvider =
                new LocalStorageProvider(Builder.getAppDependencies(builder));
        // The presenter is built on its first get() from six providers. Later get() calls on this
        // component return that same cached presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        MemberPresenterFactory.create(
                                viewProvider,
                                modelProvider,
                                userManagerProvider,
                                applicationProvider,
                                configProvider,
                                storageProvider));
    }

    @Override
    public void inject(CompanyMemberActivity activity) {
        injectMemberActivity(activity);
    }

    /**
     * Each call fetches the presenter from the cached provider. Two activities injected through
     * one component instance therefore receive the same presenter object.
     */
    public final CompanyMemberActivity injectMemberActivity(CompanyMemberActivity instance) {
        BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Collects the two inputs. Both setters must be called before build.
     */
    public static final class Builder {
        public ResponseHolder appModule;
        public AppComponent2 appDependencies;

        public Builder() {
        }

        /**
         * Checks the module first. If only setAppDependencies was called, for example, the
         * exception message names ResponseHolder.
         */
        public MemberComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        ResponseHolder.class.getCanonicalName() + " must be set");
            }
            if (appDependencies == null) {
                throw new IllegalStateException(
                        AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerMemberComponent(this);
        }

        /**
         * Static accessors used by initialize to read the builder's fields.
         */
        public static AppComponent2 getAppDependencies(Builder builder) {
            return builder.appDependencies;
        }

        public static ResponseHolder getAppModule(Builder builder) {
            return builder.appModule;
        }

        /**
         * The argument passes through Preconditions.checkNotNull before it is stored, and the builder is returned for
         * chaining.
         */
        public Builder setAppModule(ResponseHolder appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same null check and chaining as setAppModule, which means a null argument fails here and
         * not later in build.
         */
        public Builder setAppDependencies(AppComponent2 appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }
    }

    /**
     * Adapts AppComponent2.apiService() to a Provider. Every get() calls the component again, and
     * a null result throws a NullPointerException with the given message.
     */
    public static class ServiceApiProvider implements Provider<ApiService> {
        public final AppComponent2 component;

        public ServiceApiProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(
                    component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite its name, this adapter serves AccountModel2 by calling accountModel() on each get().
     */
    public static class DataManagerProvider implements Provider<AccountModel2> {
        public final AppComponent2 component;

        public DataManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(
                    component.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls gson() on each get() with the same null check.
     */
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent2 component;

        public GsonProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Application to both the repository and the presenter, calling application()
     * each time.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent2 component;

        public ApplicationProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves the DataManager by calling dataManager() on each get().
     */
    public static class UserManagerProvider implements Provider<DataManager> {
        public final AppComponent2 component;

        public UserManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    component.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls appConfig() on each get(), rejecting null.
     */
    public static class ConfigProvider implements Provider<AppConfig3> {
        public final AppComponent2 component;

        public ConfigProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(
                    component.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite its name, this adapter serves AppExitHandler by calling appExitHandler() on each
     * get().
     */
    public static class LocalStorageProvider implements Provider<AppExitHandler> {
        public final AppComponent2 component;

        public LocalStorageProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppExitHandler get() {
            return Preconditions.checkNotNull(
                    component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
