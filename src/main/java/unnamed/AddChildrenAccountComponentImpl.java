/*
 * Wires AddChildrenAccountActivity to its presenter. Builder collects a module and an
 * AppComponent2, and build() checks both and runs initialize(). initialize() sets up providers
 * that fetch shared objects from the AppComponent2, plus cached providers that build the model,
 * the contract pair and the presenter. Each injection hands the cached presenter to
 * BaseActivityInjector along with the activity. The cached providers build lazily, so nothing is
 * constructed until the first injection, and later injections through the same component reuse
 * that presenter.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.AddChildrenAccountActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects AddChildrenAccountActivity. The app-wide objects come from the
 * AppComponent2, while the presenter, the two listeners and the injector are built by this
 * component and shared within it.
 */
public final class AddChildrenAccountComponentImpl implements AddChildrenAccountComponent {
    private Provider<ApiService> apiServiceProvider;

    private Provider<AccountModel2> accountModelProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Holds the cached AddChildrenAccountModel; its four inputs come from the four providers set
     * first in initialize().
     */
    private Provider<AddChildrenAccountModel> presenterProvider;

    /**
     * Contract model that the module builds from the cached AddChildrenAccountModel.
     */
    private Provider<AddChildrenAccountContract.Model> listenerProvider;

    /**
     * Contract view as the module supplies it, cached so each injection gets the same object.
     */
    private Provider<AddChildrenAccountContract.View> listenerProvider2;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppConfig3> appConfigProvider;

    private Provider<AppExitHandler> appExitHandlerProvider;

    /**
     * Cached AddChildrenAccountPresenter handed to every activity injected through this component.
     */
    private Provider<AddChildrenAccountPresenter> activityInjectorProvider;

    /**
     * Construction goes through the Builder only, so both the module and the AppComponent2 are
     * known to be non-null here.
     */
    private AddChildrenAccountComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each of these delegating providers is created once and then reused by every lambda below
        // that needs it.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

        this.accountModelProvider = new AccountModelProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // DoubleCheck.provider builds the model on the first get() and returns that same instance
        // afterwards, with locking so two threads cannot build it twice. The lambdas read the
        // provider fields only when called, and by then initialize() has set all of them.
        this.presenterProvider = DoubleCheck.provider(() -> new AddChildrenAccountModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));

        // The module receives the cached model, so provideModel runs at most once per component
        // instance.
        this.listenerProvider = DoubleCheck.provider(() -> builder.module.provideModel(presenterProvider.get()));

        // provideView is likewise called at most once, on the presenter's first construction.
        this.listenerProvider2 = DoubleCheck.provider(() -> builder.module.provideView());

        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

        this.appConfigProvider = new AppConfigProvider(builder.appComponent);

        this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);

        // The presenter takes the contract pair plus four app-wide objects. Its first get() also
        // builds the model and calls both module methods. The Application passed here comes from
        // the same ApplicationProvider that feeds the model.
        this.activityInjectorProvider = DoubleCheck.provider(() -> new AddChildrenAccountPresenter(listenerProvider.get(), listenerProvider2.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
    }

    @Override
    public void injectAddChildrenAccountActivity(AddChildrenAccountActivity addchildrenAccountActivity) {
        // Delegates to the private helper, whose returned instance is dropped here.
        injectAddChildrenAccountActivity2(addchildrenAccountActivity);
    }

    private AddChildrenAccountActivity injectAddChildrenAccountActivity2(AddChildrenAccountActivity instance) {
        // On the first injection this get() builds the whole graph, so a null from any
        // AppComponent2 accessor surfaces here as a NullPointerException carrying the provider
        // message.
        BaseActivityInjector.inject(instance, activityInjectorProvider.get());
        return instance;
    }

    public static final class Builder {
        private AddChildrenAccountModule module;

        private AppComponent2 appComponent;

        private Builder() {
        }

        public AddChildrenAccountComponent build() {
            // Both checks run at build time, so a missing dependency fails here and not on the
            // first injection.
            if (module == null) {
                throw new IllegalStateException(AddChildrenAccountModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new AddChildrenAccountComponentImpl(this);
        }

        public Builder addChildrenAccountModule(AddChildrenAccountModule module) {
            // checkNotNull throws NullPointerException at once. The null checks in build()
            // therefore only catch setters that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each of these providers asks the AppComponent2 again on every get() and caches nothing. A
     * null answer is rejected with the message below.
     */
    private static class AppExitHandlerProvider implements Provider<AppExitHandler> {
        private final AppComponent2 appComponent;

        AppExitHandlerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppExitHandler get() {
            return Preconditions.checkNotNull(appComponent.appExitHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppConfigProvider implements Provider<AppConfig3> {
        private final AppComponent2 appComponent;

        AppConfigProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DataManagerProvider implements Provider<DataManager> {
        private final AppComponent2 appComponent;

        DataManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent2 appComponent;

        ApplicationProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent2 appComponent;

        GsonProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AccountModelProvider implements Provider<AccountModel2> {
        private final AppComponent2 appComponent;

        AccountModelProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(appComponent.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements Provider<ApiService> {
        private final AppComponent2 appComponent;

        ApiServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
