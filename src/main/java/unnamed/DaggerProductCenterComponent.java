/*
 * Dagger component that creates the ProductCenterPresenter and puts it into a
 * ProductCenterFragment through MemberInjectorFactory. build requires a ProductCenterModule and an
 * AppComponent2. In initialize, objects taken from AppComponent2 are fetched afresh and
 * null-checked on each get. The ProductCenterModel, the module's model and view, and the presenter
 * are each created once on first use and cached for the life of the component.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProductCenterComponent implements ProductCenterComponent {
    public Provider<ApiService> apiServiceProvider;
    public Provider<AccountModel2> accountModelProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ProductCenterModel> productCenterModelProvider;
    public Provider<ProductCenterContract.Model> provideModelProvider;
    public Provider<ProductCenterContract.ProductCenterView> provideViewProvider;
    public Provider<DataManager> errorHandlerProvider;
    public Provider<AppConfig3> imageLoaderProvider;
    public Provider<AppExitHandler> appManagerProvider;
    public Provider<ProductCenterPresenter> productCenterPresenterProvider;

    /**
     * initialize only stores providers; the lambdas capture the Builder and read its module when
     * first called, so the Builder stays reachable from this component.
     */
    public final void initialize(Builder builder) {
        apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        accountModelProvider = new AccountModelProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // One ProductCenterModel per component, built on first get from four AppComponent2
        // objects.
        productCenterModelProvider = DoubleCheck.provider(() -> new ProductCenterModel(
                apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // provideModel receives the cached ProductCenterModel, and its return value is cached as
        // the contract model.
        provideModelProvider = DoubleCheck.provider(
                () -> builder.module.provideModel(productCenterModelProvider.get()));
        // provideView is called once, on first get, and its result is reused after that.
        provideViewProvider = DoubleCheck.provider(
                () -> builder.module.provideView());
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Presenter arguments come in this order: model, view, DataManager, Application,
        // AppConfig3, AppExitHandler. The last four are fetched from AppComponent2 whenever this
        // lambda runs, and DoubleCheck limits that to once.
        productCenterPresenterProvider = DoubleCheck.provider(() -> new ProductCenterPresenter(
                provideModelProvider.get(), provideViewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Builder.build calls this after checking both inputs; a direct call skips those checks.
     */
    public DaggerProductCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ProductCenterFragment fragment) {
        injectProductCenterFragment(fragment);
    }

    public final ProductCenterFragment injectProductCenterFragment(ProductCenterFragment fragment) {
        // The cached presenter is the same object for every fragment injected through this
        // component instance.
        MemberInjectorFactory.injectMember(fragment, productCenterPresenterProvider.get());
        return fragment;
    }

    public static class AppManagerProvider implements Provider<AppExitHandler> {
        public final AppComponent2 appComponent;

        public AppManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppExitHandler get() {
            // Every get calls appExitHandler on AppComponent2, and a null return throws
            // NullPointerException with this message. The providers below work the same way for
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
        public ProductCenterModule module;
        public AppComponent2 appComponent;

        /**
         * A missing module or app component is reported by an IllegalStateException carrying the
         * class name.
         */
        public ProductCenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(ProductCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerProductCenterComponent(this);
        }

        public Builder() {}

        public Builder setAppComponent(AppComponent2 appComponent) {
            // Null is refused here with NullPointerException, so a value that was set is never
            // null at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(ProductCenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
