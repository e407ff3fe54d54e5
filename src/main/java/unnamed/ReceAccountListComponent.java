/*
 * Builds the receiving account list's object graph and injects its presenter into
 * MyReceAccountListActivity. App-wide objects come from AppComponent2 through providers that ask
 * it again on each get(). The ReceAccountModel, the module's model and view, and the
 * StorePresenter made by SettingsComponentFactory are each wrapped in DoubleCheck, so one of each
 * is made per component. Call builder(), set the module and the dependency, then build().
 */
package unnamed;

import android.app.Application;

import com.account.sell.mine.ui.activity.MyReceAccountListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the receiving account list: its model and presenter over what AppComponent2 gives.
 */
public final class ReceAccountListComponent {
    /**
     * Messages for the NullPointerException that Preconditions.checkNotNull throws when a
     * component method or a module method returns null.
     */
    public static final String NULL_FROM_COMPONENT = "Cannot return null from a non-@Nullable component method";
    public static final String NULL_FROM_MODULE = "Cannot return null from a non-@Nullable @Provides method";

    public Provider<ApiService> apiServiceProvider;
    public Provider<AccountModel2> accountModelProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ReceAccountModel> repositoryProvider;
    public Provider<GoodsApi.GoodsApiService> modelProvider;
    public Provider<GoodsApi.GoodsApiView> viewProvider;
    public Provider<DataManager> dataManagerProvider;
    public Provider<AppConfig3> appConfigProvider;
    public Provider<AppExitHandler> appExitHandlerProvider;
    public Provider<StorePresenter> presenterProvider;

    public ReceAccountListComponent(Builder builder) {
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
        final ReceAccountListModule module = builder.module;
        this.apiServiceProvider = () -> Preconditions.checkNotNull(app.apiService(), NULL_FROM_COMPONENT);
        this.accountModelProvider = () -> Preconditions.checkNotNull(app.accountModel(), NULL_FROM_COMPONENT);
        this.gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NULL_FROM_COMPONENT);
        this.applicationProvider = () -> Preconditions.checkNotNull(app.application(), NULL_FROM_COMPONENT);
        // Only the first get() makes a ReceAccountModel; after that DoubleCheck returns the same
        // instance, so the module's model provider and the presenter get that one object.
        this.repositoryProvider = DoubleCheck.provider(() -> new ReceAccountModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        this.modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideModel(repositoryProvider.get()), NULL_FROM_MODULE));
        this.viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(), NULL_FROM_MODULE));
        this.dataManagerProvider = () -> Preconditions.checkNotNull(app.dataManager(), NULL_FROM_COMPONENT);
        this.appConfigProvider = () -> Preconditions.checkNotNull(app.appConfig(), NULL_FROM_COMPONENT);
        this.appExitHandlerProvider = () -> Preconditions.checkNotNull(app.appExitHandler(), NULL_FROM_COMPONENT);
        // The factory receives the provider objects as they are at this point, unlike the lambdas
        // above, which read their fields only when get() runs; moving this assignment earlier
        // would hand it nulls.
        this.presenterProvider = DoubleCheck.provider(SettingsComponentFactory.create(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
    }

    public void inject(MyReceAccountListActivity instance) {
        // Each inject call wraps presenterProvider in a new members injector for the given
        // activity.
        MyReceAccountListActivityMembersInjector.create(presenterProvider).injectMembers(instance);
    }

    public static final class Builder {
        public ReceAccountListModule module;
        public AppComponent2 appComponent;

        /**
         * A missing module or app component fails here with IllegalStateException naming it.
         */
        public ReceAccountListComponent build() {
            // The module is checked first, so when both are missing the exception names
            // ReceAccountListModule.
            if (module == null) {
                throw new IllegalStateException(ReceAccountListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new ReceAccountListComponent(this);
        }

        public Builder module(ReceAccountListModule module) {
            // Passing null fails here at once with NullPointerException, not later in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder dependency(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
