/*
 * Assembles the objects an AccountRecycleActivity needs and hands it its presenter. initialize
 * creates seven providers that ask the AppComponent2 again on every get, and four
 * DoubleCheck-wrapped ones that build their object once and then reuse it. The scoped service
 * feeds the module's contract model. That model, the module's view and the app-level objects feed
 * the presenter passed to the activity. The Builder must get both the module and the app component
 * before build creates a component.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.AccountRecycleActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AccountRecycleComponent implements AccountRecycleInjector {
    // Forwarding providers such as this hold nothing; each get calls the app component again.
    public Provider<ApiService> apiServiceProvider;

    public Provider<AccountModel2> accountModelProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    // Scoped through DoubleCheck: the first get builds the service from the four providers above,
    // and later calls return that same instance.
    public Provider<AccountRecycleService> accountRecycleServiceProvider;

    public Provider<AccountRecycleContract.Model> presenterAProvider;

    public Provider<AccountRecycleContract.View> presenterBProvider;

    public Provider<DataManager> dataManagerProvider;

    public Provider<AppConfig3> appConfigProvider;

    public Provider<AppExitHandler> appExitHandlerProvider;

    // Also scoped, so every injection through this component receives the same presenter.
    public Provider<AccountPresenter9> accountPresenterProvider;

    public AccountRecycleComponent(Builder builder) {

        // All providers exist once this returns, before any inject call can reach them.
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    // The order is required because each create call captures the provider objects held in the
    // fields at that moment. A provider must be assigned before a later line passes it on, or the
    // factory would keep null.
    public final void initialize(final Builder builder) {
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.accountModelProvider = new AccountModelProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.accountRecycleServiceProvider = DoubleCheck.provider(ServiceFactory4.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
        // The module builds the contract model from the scoped service; the view below needs only
        // the module.
        this.presenterAProvider = DoubleCheck.provider(RecycleAFactory.create(builder.module, accountRecycleServiceProvider));
        this.presenterBProvider = DoubleCheck.provider(RecycleBFactory.create(builder.module));
        this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.appExitHandlerProvider = new AppExitHandlerProvider(builder.appComponent);
        this.accountPresenterProvider = DoubleCheck.provider(AccountPresenterFactory.create(presenterAProvider, presenterBProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
    }

    public final AccountRecycleActivity injectAccountRecycleActivity(AccountRecycleActivity instance) {
        // Reads the scoped presenter, gives it to BaseActivityInjector.inject, and returns the
        // same activity so calls can chain.
        BaseActivityInjector.inject(instance, accountPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountRecycleActivity arg0) {
        // The interface method drops the returned activity.
        injectAccountRecycleActivity(arg0);
    }

    // Each nested provider keeps the app component and calls one of its accessors per get, with no
    // caching.
    public static class ApiServiceProvider implements Provider<ApiService> {
        public final AppComponent2 component;

        public ApiServiceProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public ApiService get() {
            // If the accessor returns null, checkNotNull throws NullPointerException with this
            // message at the first get.
            return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AccountModelProvider implements Provider<AccountModel2> {
        public final AppComponent2 component;

        public AccountModelProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent2 component;

        public GsonProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent2 component;

        public ApplicationProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class DataManagerProvider implements Provider<DataManager> {
        public final AppComponent2 component;

        public DataManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppConfigProvider implements Provider<AppConfig3> {
        public final AppComponent2 component;

        public AppConfigProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppExitHandlerProvider implements Provider<AppExitHandler> {
        public final AppComponent2 component;

        public AppExitHandlerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppExitHandler get() {
            return Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Collects the two inputs; build refuses to create a component until both are set.
    public static final class Builder {
        public AccountRecycleModule module;

        public AppComponent2 appComponent;

        public Builder setModule(
                AccountRecycleModule module) {
            // A null argument fails here with NullPointerException instead of at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AccountRecycleInjector build() {
            // For example, builder().setAppComponent(c).build() without setModule throws
            // IllegalStateException whose message is the module's canonical name followed by "must
            // be set".
            if (module == null) {
                throw new IllegalStateException(AccountRecycleModule.class.getCanonicalName() + " must be set");
            }


            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }

            return new AccountRecycleComponent(this);
        }
    }
}
