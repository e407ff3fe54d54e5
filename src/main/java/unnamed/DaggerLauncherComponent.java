/*
 * Dagger component that creates the SellPresenter7 for the launcher screen and puts it into a
 * LauncherActivity. The Builder must get a ModelModule and an AppComponent2 before build.
 * initialize then sets up two kinds of providers. Plain providers ask AppComponent2 again on each
 * get and throw if it returns null. DoubleCheck providers build the ListPresenter, the contract
 * model, the view and the presenter once and reuse them. inject takes the cached presenter and
 * hands it to BaseActivityInjector.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.LauncherActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLauncherComponent implements LauncherComponent {
    public Provider<ApiService> apiServiceProvider;
    public Provider<AccountModel2> accountModelProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ListPresenter> launcherModelProvider;
    public Provider<LauncherContract.Model> provideModelProvider;
    public Provider<LauncherContract.LauncherView> provideViewProvider;
    public Provider<DataManager> errorHandlerProvider;
    public Provider<AppConfig3> imageLoaderProvider;
    public Provider<AppExitHandler> appManagerProvider;
    public Provider<SellPresenter7> launcherPresenterProvider;

    /**
     * No objects are built here: each DoubleCheck lambda runs on its first get and reads the
     * provider fields then, so nothing is created before the first inject.
     */
    public final void initialize(Builder builder) {
        apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        accountModelProvider = new AccountModelProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first result, so one ListPresenter exists per component, built
        // from four AppComponent2 objects.
        launcherModelProvider = DoubleCheck.provider(() -> new ListPresenter(
                apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // The module's provideResult receives the cached ListPresenter, and its return value is
        // cached as the contract model.
        provideModelProvider = DoubleCheck.provider(
                () -> builder.modelModule.provideResult(launcherModelProvider.get()));
        // The method reference binds the modelModule held by the Builder at this point;
        // provideModel runs once on first get and its result is cached as the view.
        provideViewProvider = DoubleCheck.provider(builder.modelModule::provideModel);
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter takes the cached model and view plus four objects from AppComponent2;
        // applicationProvider is a plain provider, so AppComponent2 is asked for the Application
        // again here.
        launcherPresenterProvider = DoubleCheck.provider(() -> new SellPresenter7(
                provideModelProvider.get(), provideViewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Builder.build calls this after checking both inputs; a direct call skips those checks.
     */
    public DaggerLauncherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LauncherActivity activity) {
        injectLauncherActivity(activity);
    }

    public final LauncherActivity injectLauncherActivity(LauncherActivity activity) {
        // Each inject through this component gets the same cached SellPresenter7.
        BaseActivityInjector.injectPresenter(activity, launcherPresenterProvider.get());
        return activity;
    }

    public static class AppManagerProvider implements Provider<AppExitHandler> {
        public final AppComponent2 appComponent;

        public AppManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppExitHandler get() {
            // Each get asks AppComponent2 again, and a null result makes checkNotNull throw a
            // NullPointerException with this message. The providers below follow the same rule for
            // their own accessor.
            return Preconditions.checkNotNull(appComponent.appExitHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<AppConfig3> {
        public final AppComponent2 appComponent;

        public ImageLoaderProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ErrorHandlerProvider implements Provider<DataManager> {
        public final AppComponent2 appComponent;

        public ErrorHandlerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent2 appComponent;

        public ApplicationProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent2 appComponent;

        public GsonProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AccountModelProvider implements Provider<AccountModel2> {
        public final AppComponent2 appComponent;

        public AccountModelProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(appComponent.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApiServiceProvider implements Provider<ApiService> {
        public final AppComponent2 appComponent;

        public ApiServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        public ModelModule modelModule;
        public AppComponent2 appComponent;

        /**
         * build rejects a missing module or app component with an IllegalStateException naming the
         * missing class.
         */
        public LauncherComponent build() {
            if (modelModule == null) {
                throw new IllegalStateException(ModelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerLauncherComponent(this);
        }

        public Builder() {}

        public Builder setAppComponent(AppComponent2 appComponent) {
            // checkNotNull throws at once on null, so build's checks fire only when a setter was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(ModelModule module) {
            this.modelModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
