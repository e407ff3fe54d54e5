/*
 * Builds one presenter for both information screens from a chain of providers. Four thin providers
 * forward AppComponent2 getters, the repository and the module's model and view are cached, and
 * the presenter factory receives six providers. Both inject methods hand the same cached presenter
 * to their activity. The two screens therefore share it only when they are injected by the same
 * component instance.
 */
package unnamed;

import android.app.Application;

import com.account.sell.mine.ui.activity.InformationCollectionActivity;
import com.account.sell.mine.ui.activity.InformationDetailActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the collected-information screens: the model and presenter over what AppComponent2
 * gives.
 */
public final class DaggerRecoveryComponent {
    /**
     * The four app-object providers below are plain lambdas with no caching; the repository,
     * model, view and presenter ones are wrapped by DoubleCheck.
     */
    public Provider<ApiService> apiServiceProvider;
    public Provider<AccountModel2> accountModelProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<InformationModel> repositoryProvider;
    public Provider<RecoveryContract.ContractModel> modelProvider;
    public Provider<RecoveryContract.ContractView> viewProvider;
    public Provider<DataManager> dataManagerProvider;
    public Provider<AppConfig3> appConfigProvider;
    public Provider<AppExitHandler> appExitHandlerProvider;
    public Provider<SellingOrderListPresenterImpl> presenterProvider;

    public DaggerRecoveryComponent(Builder builder) {
        // Only assigns providers, so constructing the component creates none of the objects it
        // wires.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before the ones that take it.
     */
    public final void initialize(final Builder builder) {
        final AppComponent2 app = builder.appComponent;
        final RecoveryModule module = builder.module;
        // Not cached: every get calls the app component again and throws NullPointerException
        // carrying NULL_FROM_COMPONENT if it returns null.
        this.apiServiceProvider = () -> Preconditions.checkNotNull(app.apiService(), NULL_FROM_COMPONENT);
        this.accountModelProvider = () -> Preconditions.checkNotNull(app.accountModel(), NULL_FROM_COMPONENT);
        this.gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NULL_FROM_COMPONENT);
        this.applicationProvider = () -> Preconditions.checkNotNull(app.application(), NULL_FROM_COMPONENT);
        // Built once on first get, pulling all four app objects at that moment; a null from any of
        // them fails here, before the repository is made.
        this.repositoryProvider = DoubleCheck.provider(() -> new InformationModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // The module wraps the single repository as the contract model; a null result throws with
        // NULL_FROM_MODULE instead of reaching the presenter.
        this.modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideModel(repositoryProvider.get()), NULL_FROM_MODULE));
        // Cached as well, so the module's provideView runs only once per component after it first
        // succeeds.
        this.viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(), NULL_FROM_MODULE));
        this.dataManagerProvider = () -> Preconditions.checkNotNull(app.dataManager(), NULL_FROM_COMPONENT);
        this.appConfigProvider = () -> Preconditions.checkNotNull(app.appConfig(), NULL_FROM_COMPONENT);
        this.appExitHandlerProvider = () -> Preconditions.checkNotNull(app.appExitHandler(), NULL_FROM_COMPONENT);
        // The factory gets providers rather than values, so the app objects it asks for are
        // fetched afresh on each request, while the model and view stay cached.
        this.presenterProvider = DoubleCheck.provider(SellingOrderListFragmentFactory.create(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
    }

    public void inject(InformationCollectionActivity activity) {
        // The first get builds the whole chain: presenter, model, view, repository and the app
        // objects they need.
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public void inject(InformationDetailActivity activity) {
        // Same presenter instance as the collection screen when called on the same component.
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    /**
     * Message for every non-null check on an AppComponent2 getter.
     */
    public static final String NULL_FROM_COMPONENT = "Cannot return null from a non-@Nullable component method";
    /**
     * Message for the checks on what the module returns.
     */
    public static final String NULL_FROM_MODULE = "Cannot return null from a non-@Nullable @Provides method";

    public static final class Builder {
        public RecoveryModule module;
        public AppComponent2 appComponent;

        public Builder() {
        }

        /**
         * A missing module or app component fails here with IllegalStateException naming it.
         */
        public DaggerRecoveryComponent build() {
            // The module is checked before the app component, so it is the one named when both are
            // missing.
            if (module == null) {
                throw new IllegalStateException(RecoveryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerRecoveryComponent(this);
        }

        public Builder recoveryModule(RecoveryModule module) {
            // A null module throws NullPointerException here, whereas one that was never set
            // throws IllegalStateException in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
