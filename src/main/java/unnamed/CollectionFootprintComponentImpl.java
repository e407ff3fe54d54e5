/*
 * Wires two list screens through one component. Builder takes one module per screen and an
 * AppComponent2, and build() validates them. initialize() then sets up delegating providers for
 * app-wide objects, plus cached providers for one CollectionListModel and one presenter per
 * screen. Each inject method hands its own screen's cached presenter to BaseActivityInjector.
 * Nothing is built until the first injection, and repeated injections of the same screen through
 * one component reuse the same presenter. CollectionListActivity receives a
 * CollectionListPresenter; FootprintListActivity receives a CollectionPresenter.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.CollectionListActivity;
import com.account.sell.mine.ui.activity.FootprintListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects both CollectionListActivity and FootprintListActivity. App-wide objects
 * come from the AppComponent2. The presenter, the listeners and the injector are built once per
 * component instance.
 */
public final class CollectionFootprintComponentImpl implements ListActivityComponent {
    private Provider<ApiService> apiServiceProvider;

    private Provider<AccountModel2> accountModelProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * The single model that both screens' module calls receive.
     */
    private Provider<CollectionListModel> modelProvider;

    private Provider<DataManager> dataManagerProvider;

    private Provider<AppConfig3> appConfigProvider;

    private Provider<AppExitHandler> appExitHandlerProvider;

    /**
     * Cached presenter for CollectionListActivity, built from collectionListModule.
     */
    private Provider<CollectionListPresenter> collectionListPresenterProvider;

    /**
     * Cached CollectionPresenter that injectFootprintList hands out, built from
     * footprintListModule.
     */
    private Provider<CollectionPresenter> footprintPresenterProvider;

    /**
     * Reached only through Builder.build(), which has already checked that the module and the
     * AppComponent2 are set.
     */
    private CollectionFootprintComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each delegating provider is created once here and shared by both presenter lambdas and
        // the model lambda.
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

        this.accountModelProvider = new AccountModelProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The DoubleCheck wrapper keeps the first model built, so both presenters share it.
        this.modelProvider = DoubleCheck.provider(() -> new CollectionListModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));

        // These three are used only by the presenters, not by the model.
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);

        this.appConfigProvider = new AppConfigProvider(builder.appComponent);

        this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);

        // Each screen gets the presenter of the module set on the builder.
        this.collectionListPresenterProvider = DoubleCheck.provider(() -> new CollectionListPresenter(builder.collectionListModule.provideModel(modelProvider.get()), builder.collectionListModule.provideView(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
        // Built the same way as the collection presenter but from footprintListModule. Its
        // provideModel and provideView run once, on the first footprint injection. Whichever
        // screen is injected first triggers construction of the shared model.
        this.footprintPresenterProvider = DoubleCheck.provider(() -> new CollectionPresenter(builder.footprintListModule.provideModel(modelProvider.get()), builder.footprintListModule.provideView(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
    }

    @Override
    public void injectCollectionListActivity(CollectionListActivity collectionListActivity) {
        // Forwards to the private helper and drops the returned instance.
        injectCollectionList(collectionListActivity);
    }

    @Override
    public void injectFootprintListActivity(FootprintListActivity footprintListActivity) {
        // Forwards to the private helper and drops the returned instance.
        injectFootprintList(footprintListActivity);
    }

    private CollectionListActivity injectCollectionList(CollectionListActivity instance) {
        // The first call builds this screen's presenter, and also the model if the other screen
        // has not built it yet. Later calls return the cached presenter.
        BaseActivityInjector.inject(instance, collectionListPresenterProvider.get());
        return instance;
    }

    private FootprintListActivity injectFootprintList(FootprintListActivity instance) {
        // Same pattern as the collection screen, using the footprint presenter's own cache.
        BaseActivityInjector.inject(instance, footprintPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private CollectionListModule collectionListModule;

        private FootprintListModule footprintListModule;

        private AppComponent2 appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when neither screen module or the AppComponent2 was set.
         */
        public ListActivityComponent build() {
            // This check passes when at least one screen module is set. It throws only when both
            // are missing, and its message then names CollectionListModule.
            if (collectionListModule == null && footprintListModule == null) {
                throw new IllegalStateException(CollectionListModule.class.getCanonicalName() + " must be set");
            }
            // Checked at build time so that a missing AppComponent2 fails here and not at
            // injection.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new CollectionFootprintComponentImpl(this);
        }

        public Builder collectionListModule(CollectionListModule module) {
            // checkNotNull rejects null at once with a NullPointerException, so the null checks in
            // build() only catch setters that were never called.
            this.collectionListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder footprintListModule(FootprintListModule module) {
            // Same immediate null rejection as the collection module setter.
            this.footprintListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            // The component keeps this reference, and every delegating provider asks it again on
            // each get().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * These providers ask the AppComponent2 again on every get() and keep nothing. A null answer is
     * rejected with the message given.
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
