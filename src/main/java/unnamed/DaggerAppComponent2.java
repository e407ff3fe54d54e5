package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mvp.ui.activity.MyGoodsListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MyGoodsListActivity. Providers wrapped in ta1.b are the model, model contract,
 * view and presenter; the others call the we component on every get().
 */
public final class DaggerAppComponent2 implements MyGoodsListComponent {
    public Provider<jm5> sellApiProvider;
    public Provider<n30> apiServiceProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<MyGoodsListModel> sellRepositoryProvider;
    /**
     * Despite its name, sellPresenterProvider yields the model contract; the presenter comes from
     * activityPresenterProvider.
     */
    public Provider<MyGoodsListContract.Model> sellPresenterProvider;
    public Provider<MyGoodsListContract.View> sellViewProvider;
    public Provider<pb5> errorHandlerProvider;
    public Provider<uj2> appManagerProvider;
    public Provider<ze> imageLoaderProvider;
    public Provider<MyGoodsListPresenter> activityPresenterProvider;

    /**
     * Builder.build has already checked that both appModule and appComponent are non-null.
     */
    public DaggerAppComponent2(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Builder builder) {
        this.sellApiProvider = new SellApiProvider(builder.appComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.sellRepositoryProvider = DoubleCheck.provider(MyGoodsListModelFactory.create(sellApiProvider, apiServiceProvider, gsonProvider, applicationProvider));
        this.sellPresenterProvider = DoubleCheck.provider(DependencyProvidesFactory.create(builder.appModule, sellRepositoryProvider));
        this.sellViewProvider = DoubleCheck.provider(ViewProvidesFactory.create(builder.appModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.activityPresenterProvider = DoubleCheck.provider(MyGoodsListPresenterFactory.create(sellPresenterProvider, sellViewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(MyGoodsListActivity myGoodsListActivity) {
        injectMyGoodsListActivity(myGoodsListActivity);
    }

    public final MyGoodsListActivity injectMyGoodsListActivity(MyGoodsListActivity instance) {
        // Injection only sets the presenter through tq.b; no other member of the activity is
        // injected here.
        tq.b(instance, activityPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        public DelegateHolder appModule;
        public we appComponent;

        public Builder() {
        }

        /**
         * Both fields are required; a missing one fails with IllegalStateException naming its
         * class. The setters pass their argument through pm4.a before storing it.
         */
        public MyGoodsListComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(DelegateHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(we.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent2(this);
        }

        public Builder setAppComponent(we component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setAppModule(DelegateHolder module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Each provider class reads one method of the we component on every get() and passes the
     * result to pm4.b with a null-result message. None of them store the value.
     */
    public static class SellApiProvider implements Provider<jm5> {
        public final we component;

        public SellApiProvider(we component) {
            this.component = component;
        }

        @Override
        public jm5 get() {
            return Preconditions.checkNotNull(component.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApiServiceProvider implements Provider<n30> {
        public final we component;

        public ApiServiceProvider(we component) {
            this.component = component;
        }

        @Override
        public n30 get() {
            return Preconditions.checkNotNull(component.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final we component;

        public GsonProvider(we component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final we component;

        public ApplicationProvider(we component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ErrorHandlerProvider implements Provider<pb5> {
        public final we component;

        public ErrorHandlerProvider(we component) {
            this.component = component;
        }

        @Override
        public pb5 get() {
            return Preconditions.checkNotNull(component.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<uj2> {
        public final we component;

        public AppManagerProvider(we component) {
            this.component = component;
        }

        @Override
        public uj2 get() {
            return Preconditions.checkNotNull(component.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ze> {
        public final we component;

        public ImageLoaderProvider(we component) {
            this.component = component;
        }

        @Override
        public ze get() {
            return Preconditions.checkNotNull(component.d(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
