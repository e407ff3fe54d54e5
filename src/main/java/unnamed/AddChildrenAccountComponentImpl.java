package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.AddChildrenAccountActivity;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Component that injects AddChildrenAccountActivity. The app-wide objects come from the
 * AppComponent, while the presenter, the two listeners and the injector are built by this
 * component and shared within it.
 */
public final class AddChildrenAccountComponentImpl implements ActivityComponent {
    private Provider<ApiService> apiServiceProvider;

    private Provider<AccountModel2> accountModelProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<AddChildrenPresenter> presenterProvider;

    private Provider<AddChildrenListenerModule.ClickListener> listenerProvider;

    private Provider<AddChildrenListenerModule.ChangeListener> listenerProvider2;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppConfig3> appConfigProvider;

    private Provider<AppExitHandler> appExitHandlerProvider;

    private Provider<ActivityInjector> activityInjectorProvider;

    /**
     * Construction goes through the Builder only, so both the module and the AppComponent are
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

        // Fields are set in dependency order. Each DoubleCheck provider below receives providers
        // that must already be assigned, or it would capture null.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

        this.accountModelProvider = new AccountModelProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The DoubleCheck wrapper keeps the first presenter it builds. The click listener and the
        // injector therefore see one presenter per component instance.
        this.presenterProvider = DoubleCheck.provider(AddChildrenPresenterModule_GetViewPresenterFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));

        // The click listener is handed the cached presenter provider, not a new factory, so its
        // clicks act on that same presenter.
        this.listenerProvider = DoubleCheck.provider(AddChildrenClickListenerFactory.create(builder.module, presenterProvider));

        this.listenerProvider2 = DoubleCheck.provider(AddChildrenChangeListenerFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

        this.appConfigProvider = new AppConfigProvider(builder.appComponent);

        this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);

        // The injector is built once and reused for every activity injected by this component.
        this.activityInjectorProvider = DoubleCheck.provider(AddChildrenInjectorFactory.create(listenerProvider, listenerProvider2, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
    }

    @Override
    public void injectAddChildrenAccountActivity(AddChildrenAccountActivity addchildrenAccountActivity) {
        injectAddChildrenAccountActivity2(addchildrenAccountActivity);
    }

    private AddChildrenAccountActivity injectAddChildrenAccountActivity2(AddChildrenAccountActivity instance) {
        // Every activity injected by one component gets the same injector, and with it the same
        // listeners and presenter.
        BaseActivityInjector.inject(instance, activityInjectorProvider.get());
        return instance;
    }

    public static final class Builder {
        private ActivityModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when either part is unset, rather than failing
         * later at the first get().
         */
        public ActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AddChildrenAccountComponentImpl(this);
        }

        public Builder module(ActivityModule module) {
            // Null is refused when it is set, so build() only has to handle the never-set case.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each of these providers asks the AppComponent again on every get() and caches nothing. A
     * null answer is rejected with the message below.
     */
    private static class AppExitHandlerProvider implements Provider<AppExitHandler> {
        private final AppComponent appComponent;

        AppExitHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppExitHandler get() {
            return Preconditions.checkNotNull(appComponent.appExitHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppConfigProvider implements Provider<AppConfig3> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DataManagerProvider implements Provider<DataManager> {
        private final AppComponent appComponent;

        DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AccountModelProvider implements Provider<AccountModel2> {
        private final AppComponent appComponent;

        AccountModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(appComponent.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
