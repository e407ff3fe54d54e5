package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.CollectionListActivity;
import com.account.sell.mine.ui.activity.FootprintListActivity;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Component that injects both CollectionListActivity and FootprintListActivity. App-wide objects
 * come from the AppComponent. The presenter, the listeners and the injector are built once per
 * component instance.
 */
public final class CollectionFootprintComponentImpl implements ListActivityComponent {
    private Provider<ApiService> apiServiceProvider;

    private Provider<AccountModel2> accountModelProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<CollectionPresenter> presenterProvider;

    private Provider<CollectionListenerModule.ClickListener> listenerProvider;

    private Provider<CollectionListenerModule.ChangeListener> listenerProvider2;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppConfig3> appConfigProvider;

    private Provider<AppExitHandler> appExitHandlerProvider;

    private Provider<CollectionInjector> collectionInjectorProvider;

    /**
     * Reached only through Builder.build(), which has already checked that the module and the
     * AppComponent are set.
     */
    private CollectionFootprintComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Assignment order matters. Each DoubleCheck provider below takes providers that must
        // already be assigned, or it would hold null.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

        this.accountModelProvider = new AccountModelProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The DoubleCheck wrapper keeps the first presenter built, so the click listener and the
        // injector share it.
        this.presenterProvider = DoubleCheck.provider(CollectionPresenterModule_GetViewPresenterFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));

        // The click listener gets the cached presenter provider, so both activities act on the
        // same presenter.
        this.listenerProvider = DoubleCheck.provider(CollectionClickListenerFactory.create(builder.module, presenterProvider));

        this.listenerProvider2 = DoubleCheck.provider(CollectionChangeListenerFactory.create(builder.module));

        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

        this.appConfigProvider = new AppConfigProvider(builder.appComponent);

        this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);

        // One injector is shared by both activity types. A collection list and a footprint list
        // injected from the same component share listeners and presenter.
        this.collectionInjectorProvider = DoubleCheck.provider(ServiceFactory3.create(listenerProvider, listenerProvider2, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
    }

    @Override
    public void injectCollectionListActivity(CollectionListActivity collectionListActivity) {
        injectCollectionList(collectionListActivity);
    }

    @Override
    public void injectFootprintListActivity(FootprintListActivity footprintListActivity) {
        injectFootprintList(footprintListActivity);
    }

    private CollectionListActivity injectCollectionList(CollectionListActivity instance) {
        // Both inject methods hand over the same cached injector. Only the activity type differs.
        BaseActivityInjector.inject(instance, collectionInjectorProvider.get());
        return instance;
    }

    private FootprintListActivity injectFootprintList(FootprintListActivity instance) {
        BaseActivityInjector.inject(instance, collectionInjectorProvider.get());
        return instance;
    }

    public static final class Builder {
        private CollectionModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when the CollectionModule or the AppComponent was never
         * set.
         */
        public ListActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CollectionFootprintComponentImpl(this);
        }

        public Builder module(CollectionModule module) {
            // Null is refused when it is set, so build() only has to detect the never-set case.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * These providers ask the AppComponent again on every get() and keep nothing. A null answer is
     * rejected with the message given.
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
