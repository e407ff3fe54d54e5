/*
 * Builds the dependency graph that supplies MyGoodsListActivity's presenter. Builder collects a
 * DelegateHolder module and an AppComponent2, build() checks both, and the constructor runs
 * initialize to connect the providers. initialize feeds component-backed adapters into
 * MyGoodsListModelFactory, turns that model into the contract model through
 * DependencyProvidesFactory, and passes it with the view and four more adapters to
 * MyGoodsListPresenterFactory. inject asks the presenter provider once and hands the result to
 * BaseActivityInjector. Each provider field must be assigned before the factory call that takes
 * it, so the statement order in initialize matters.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.MyGoodsListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MyGoodsListActivity. Providers wrapped in DoubleCheck.provider are the model, model contract,
 * view and presenter; the others call the AppComponent2 component on every get().
 */
public final class DaggerAppComponent2 implements MyGoodsListComponent {
    /**
     * The field names do not match the types they hold: this one supplies ApiService, the next
     * AccountModel2, and errorHandlerProvider, appManagerProvider and imageLoaderProvider supply
     * DataManager, AppConfig3 and AppExitHandler.
     */
    public Provider<ApiService> sellApiProvider;
    public Provider<AccountModel2> apiServiceProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<MyGoodsListModel> sellRepositoryProvider;
    public Provider<GoodsListContract.Model> sellPresenterProvider;
    public Provider<GoodsListContract.View> sellViewProvider;
    public Provider<DataManager> errorHandlerProvider;
    public Provider<AppConfig3> appManagerProvider;
    public Provider<AppExitHandler> imageLoaderProvider;
    public Provider<MyGoodsListPresenter> activityPresenterProvider;

    /**
     * Expects a Builder whose two fields build() has already checked, because initialize reads
     * them without checking again.
     */
    public DaggerAppComponent2(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Builder builder) {
        // Each adapter keeps builder.appComponent and calls it on every get(), so that component
        // must stay usable for as long as this one is used.
        this.sellApiProvider = new SellApiProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The four providers go to MyGoodsListModelFactory in this order. DoubleCheck makes the
        // model a single shared instance per component.
        this.sellRepositoryProvider = DoubleCheck.provider(MyGoodsListModelFactory.create(sellApiProvider, apiServiceProvider, gsonProvider, applicationProvider));
        // The contract model is derived by the module from that single model, so it is also built
        // once.
        this.sellPresenterProvider = DoubleCheck.provider(DependencyProvidesFactory.create(builder.appModule, sellRepositoryProvider));
        this.sellViewProvider = DoubleCheck.provider(ViewProvidesFactory.create(builder.appModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // The presenter gets the contract model, view, DataManager, Application, AppConfig3 and
        // AppExitHandler in this order. Because of DoubleCheck, every inject on this component
        // receives the same presenter.
        this.activityPresenterProvider = DoubleCheck.provider(MyGoodsListPresenterFactory.create(sellPresenterProvider, sellViewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(MyGoodsListActivity myGoodsListActivity) {
        injectMyGoodsListActivity(myGoodsListActivity);
    }

    /**
     * Returns the same activity instance it was given, after the presenter has been set.
     */
    public final MyGoodsListActivity injectMyGoodsListActivity(MyGoodsListActivity instance) {
        // Injection only sets the presenter through BaseActivityInjector; no other member of the
        // activity is injected here.
        BaseActivityInjector.inject(instance, activityPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        public DelegateHolder appModule;
        public AppComponent2 appComponent;

        public Builder() {
        }

        /**
         * Both fields are required; a missing one fails with IllegalStateException naming its
         * class. The setters pass their argument through Preconditions.checkNotNull before storing it.
         */
        public MyGoodsListComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(DelegateHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent2(this);
        }

        public Builder setAppComponent(AppComponent2 component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setAppModule(DelegateHolder module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Each provider class reads one method of the AppComponent2 component on every get() and passes the
     * result to Preconditions.checkNotNull with a null-result message. None of them store the value.
     */
    public static class SellApiProvider implements Provider<ApiService> {
        public final AppComponent2 component;

        public SellApiProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public ApiService get() {
            // A null from component.apiService() makes checkNotNull throw NullPointerException
            // with this message rather than return null; because nothing is stored, each get()
            // asks the component again.
            return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApiServiceProvider implements Provider<AccountModel2> {
        public final AppComponent2 component;

        public ApiServiceProvider(AppComponent2 component) {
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

    public static class ErrorHandlerProvider implements Provider<DataManager> {
        public final AppComponent2 component;

        public ErrorHandlerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<AppConfig3> {
        public final AppComponent2 component;

        public AppManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<AppExitHandler> {
        public final AppComponent2 component;

        public ImageLoaderProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppExitHandler get() {
            return Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
