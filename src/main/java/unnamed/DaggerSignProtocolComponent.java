/*
 * Hands one cached AccountSellPresenter to the signing activity and to all three step fragments,
 * so the screen and its steps share a single presenter per component. initialize lays out the
 * provider chain: uncached forwards to AppComponent2, a cached repository, the module's cached
 * model and view, and finally the presenter. SignProtocolDetailFactory builds that presenter from
 * six providers.
 */
package unnamed;

import android.app.Application;

import com.account.sell.mine.ui.activity.SignProtocolActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the protocol signing: the screen and each of its steps (ID card, protocol, video) gets an
 * AccountSellPresenter over SignProtocolModel, with the step itself as the view.
 */
public final class DaggerSignProtocolComponent {
    /**
     * Message for the non-null checks on AppComponent2 getters.
     */
    public static final String NULL_FROM_COMPONENT = "Cannot return null from a non-@Nullable component method";
    /**
     * Message for the non-null checks on what the module returns.
     */
    public static final String NULL_FROM_MODULE = "Cannot return null from a non-@Nullable @Provides method";

    /**
     * The four app-object providers are uncached lambdas; the repository, model, view and
     * presenter providers go through DoubleCheck.
     */
    public Provider<ApiService> apiServiceProvider;
    public Provider<AccountModel2> accountModelProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<SignProtocolModel> repositoryProvider;
    public Provider<AccountSellContract.Model> modelProvider;
    public Provider<AccountSellContract.View> viewProvider;
    public Provider<DataManager> dataManagerProvider;
    public Provider<AppConfig3> appConfigProvider;
    public Provider<AppExitHandler> appExitHandlerProvider;
    public Provider<AccountSellPresenter> presenterProvider;

    public DaggerSignProtocolComponent(Builder builder) {
        // Only assigns providers; no presenter exists until the first inject.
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
        final SignProtocolModule module = builder.module;
        // Forwards on each get without caching; a null from the app component throws
        // NullPointerException carrying NULL_FROM_COMPONENT.
        this.apiServiceProvider = () -> Preconditions.checkNotNull(app.apiService(), NULL_FROM_COMPONENT);
        this.accountModelProvider = () -> Preconditions.checkNotNull(app.accountModel(), NULL_FROM_COMPONENT);
        this.gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NULL_FROM_COMPONENT);
        this.applicationProvider = () -> Preconditions.checkNotNull(app.application(), NULL_FROM_COMPONENT);
        // Memoized, so the four app objects are fetched once, when the repository is first needed.
        this.repositoryProvider = DoubleCheck.provider(() -> new SignProtocolModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // The module wraps the single repository as the contract model; a null from it throws with
        // NULL_FROM_MODULE.
        this.modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideModel(repositoryProvider.get()), NULL_FROM_MODULE));
        // The presenter's view is whatever the module returns, cached once per component.
        this.viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideView(), NULL_FROM_MODULE));
        this.dataManagerProvider = () -> Preconditions.checkNotNull(app.dataManager(), NULL_FROM_COMPONENT);
        this.appConfigProvider = () -> Preconditions.checkNotNull(app.appConfig(), NULL_FROM_COMPONENT);
        this.appExitHandlerProvider = () -> Preconditions.checkNotNull(app.appExitHandler(), NULL_FROM_COMPONENT);
        // The factory takes the view provider first and the model provider second; all six
        // providers must already be assigned, since they are passed by value here.
        this.presenterProvider = DoubleCheck.provider(SignProtocolDetailFactory.create(viewProvider, modelProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
    }

    public void inject(SignProtocolActivity instance) {
        // The first inject of any of the four targets builds the shared presenter.
        BaseActivityInjector.inject(instance, presenterProvider.get());
    }

    public void inject(IdCardFragment instance) {
        // Sets the field directly, so the fragment holds the same instance as the activity.
        instance.presenter = presenterProvider.get();
    }

    public void inject(SignProtocolDetailFragment instance) {
        // Same shared presenter as the activity and the other steps.
        instance.presenter = presenterProvider.get();
    }

    /** The video step also gets its own countdown of the recording. */
    public void inject(SignAuthVideoFragment instance) {
        // Same shared presenter as the other steps.
        instance.presenter = presenterProvider.get();
        // A new timer on every inject; unlike the presenter, it is not shared or cached.
        instance.countdown = new AuctionCountDownTimer();
    }

    public static final class Builder {
        public SignProtocolModule module;
        public AppComponent2 appComponent;

        public Builder() {
        }

        /**
         * A missing module or app component fails here with IllegalStateException naming it.
         */
        public DaggerSignProtocolComponent build() {
            // The module is checked before the app component, so it is named when both are
            // missing.
            if (module == null) {
                throw new IllegalStateException(SignProtocolModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignProtocolComponent(this);
        }

        public Builder signProtocolModule(SignProtocolModule module) {
            // A null throws NullPointerException here, while a module that was never set fails
            // only in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
