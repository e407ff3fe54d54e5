/*
 * Wires one presenter into HelpsActivity and HelpsListActivity from an AppComponent2 and a
 * ValueModule, in the style of a Dagger component. initialize builds the graph once. Adapter
 * providers read shared objects from AppComponent2, and HelpsModel is built from four of them. The
 * module then turns that model into a RegisterModel and supplies a RegisterView.
 * OrderDetailPresenter is built from those two plus the repository, application, config and exit
 * handler. Both activities draw from the same scoped injectorProvider, so within one component
 * they receive the same OrderDetailPresenter.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.HelpsActivity;
import com.account.sell.mine.ui.activity.HelpsListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpsComponent implements HelpsInjector {
    public Provider<ApiService> viewProvider;
    public Provider<AccountModel2> modelProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<HelpsModel> presenterProvider;
    public Provider<RegisterContract.RegisterModel> firstProvider;
    public Provider<RegisterContract.RegisterView> secondProvider;
    public Provider<DataManager> thirdProvider;
    public Provider<AppConfig3> fourthProvider;
    public Provider<AppExitHandler> fifthProvider;
    public Provider<OrderDetailPresenter> injectorProvider;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectHelps(HelpsActivity helpsActivity) {
        injectHelpsActivity(helpsActivity);
    }

    @Override
    public void injectHelpsList(HelpsListActivity helpsListActivity) {
        injectHelpsListActivity(helpsListActivity);
    }

    public final void initialize(final Builder builder) {
        // The adapter providers do no caching: each get() calls AppComponent2 again and rejects a
        // null result.
        this.viewProvider = new BaseViewProvider(Builder.getAppComponent(builder));
        this.modelProvider = new BaseModelProvider(Builder.getAppComponent(builder));
        this.gsonProvider = new GsonProvider(Builder.getAppComponent(builder));
        this.applicationProvider = new ApplicationProvider(Builder.getAppComponent(builder));
        // The lambdas read the provider fields when get() runs, not now. Every field must
        // therefore be assigned in initialize before any injection takes place. DoubleCheck keeps
        // the first HelpsModel created.
        this.presenterProvider = DoubleCheck.provider(() -> new HelpsModel(viewProvider.get(), modelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // bindValue converts the scoped HelpsModel into the RegisterModel. A null return fails in
        // checkNotNull with the given message instead of flowing into the presenter.
        this.firstProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(Builder.getModule(builder).bindValue(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // provideValue takes no input from the graph. It is called once, on the first get(), and
        // the result is then kept.
        this.secondProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(Builder.getModule(builder).provideValue(), "Cannot return null from a non-@Nullable @Provides method"));
        this.thirdProvider = new RepositoryProvider(Builder.getAppComponent(builder));
        this.fourthProvider = new ServiceProvider(Builder.getAppComponent(builder));
        this.fifthProvider = new ConfigProvider(Builder.getAppComponent(builder));
        // This is built last because it depends on the two module providers above. Application
        // comes through the uncached adapter, so it is fetched from AppComponent2 again when the
        // presenter is first built.
        this.injectorProvider = DoubleCheck.provider(() -> new OrderDetailPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), applicationProvider.get(), fourthProvider.get(), fifthProvider.get()));
    }


    public final HelpsActivity injectHelpsActivity(HelpsActivity helpsActivity) {
        // The first injection triggers the whole chain: HelpsModel, then RegisterModel,
        // RegisterView and OrderDetailPresenter. Later injections only read the cached presenter.
        BaseActivityInjector.injectPresenter(helpsActivity, this.injectorProvider.get());
        return helpsActivity;
    }

    public final HelpsListActivity injectHelpsListActivity(HelpsListActivity helpsListActivity) {
        // This gets the very instance given to HelpsActivity, so state held in the presenter is
        // shared between the two screens.
        BaseActivityInjector.injectPresenter(helpsListActivity, this.injectorProvider.get());
        return helpsListActivity;
    }

    public HelpsComponent(Builder builder) {
        initialize(builder);
    }

    public final static class Builder {
        public ValueModule appModule;
        public AppComponent2 appComponent;

        public Builder() {
        }

        public HelpsInjector build() {
            // Both checks run before construction, because initialize reads the module and the
            // component through the static getters without checking for null.
            if (appModule == null) {
                throw new IllegalStateException(ValueModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new HelpsComponent(this);
        }

        public Builder valueModule(ValueModule appModule) {
            // Null is rejected at the moment of setting, so the checks in build only catch a
            // setter that was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * These static accessors are the only way initialize reads the builder. The component
         * keeps the builder reachable through the lambdas that use getModule.
         */
        public static ValueModule getModule(Builder builder) {
            return builder.appModule;
        }

        public static AppComponent2 getAppComponent(Builder builder) {
            return builder.appComponent;
        }
    }

    /**
     * Exposes AppComponent2.apiService() as a Provider. The six classes below follow the same
     * pattern for the other getters, each re-querying the component on every get().
     */
    public static class BaseViewProvider implements Provider<ApiService> {
        public final AppComponent2 appComponent;

        public BaseViewProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // Fails with the message rather than handing null on to HelpsModel.
            return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class BaseModelProvider implements Provider<AccountModel2> {
        public final AppComponent2 appComponent;

        public BaseModelProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountModel2 get() {
            // Supplies the AccountModel2 passed to HelpsModel.
            return Preconditions.checkNotNull(appComponent.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent2 appComponent;

        public GsonProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Supplies the Gson passed to HelpsModel.
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent2 appComponent;

        public ApplicationProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Feeds both HelpsModel and OrderDetailPresenter; each reads it separately.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryProvider implements Provider<DataManager> {
        public final AppComponent2 appComponent;

        public RepositoryProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            // Supplies the DataManager passed to OrderDetailPresenter.
            return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ServiceProvider implements Provider<AppConfig3> {
        public final AppComponent2 appComponent;

        public ServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig3 get() {
            // Supplies the AppConfig3 passed to OrderDetailPresenter.
            return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ConfigProvider implements Provider<AppExitHandler> {
        public final AppComponent2 appComponent;

        public ConfigProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public AppExitHandler get() {
            // Supplies the AppExitHandler passed to OrderDetailPresenter.
            return Preconditions.checkNotNull(appComponent.appExitHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
