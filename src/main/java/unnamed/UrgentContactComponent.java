package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.UrgentContactActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the provider graph for UrgentContactActivity from the builder's appComponent and module,
 * then injects a presenter into the activity.
 */
public final class UrgentContactComponent implements UrgentContactInjector {
    public Provider<jm5> repositoryManagerProvider;
    public Provider<n30> cacheProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<UrgentContactModel> urgentContactModelProvider;
    public Provider<UrgentContactContract.Model> provideModelProvider;
    public Provider<UrgentContactContract.View> provideViewProvider;
    public Provider<pb5> errorHandlerProvider;
    public Provider<uj2> imageLoaderProvider;
    public Provider<ze> appManagerProvider;
    public Provider<UrgentContactPresenter> urgentContactPresenterProvider;

    /**
     * Order matters: each provider must exist before a factory that takes it is created. The model
     * needs the four appComponent providers, and the presenter needs the model, the view and the
     * last three. Only the model, view and presenter providers are wrapped by ta1.b.
     */
    public final void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        cacheProvider = new CacheProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        urgentContactModelProvider = DoubleCheck.provider(UrgentContactModel_Factory.create(repositoryManagerProvider, cacheProvider, gsonProvider, applicationProvider));
        provideModelProvider = DoubleCheck.provider(UrgentContactModule_ProvideModelFactory.create(builder.module, urgentContactModelProvider));
        provideViewProvider = DoubleCheck.provider(UrgentContactModule_ProvideViewFactory.create(builder.module));
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        urgentContactPresenterProvider = DoubleCheck.provider(UrgentContactPresenter_Factory.create(provideModelProvider, provideViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public UrgentContactComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(UrgentContactActivity activity) {
        injectUrgentContactActivity(activity);
    }

    public final UrgentContactActivity injectUrgentContactActivity(UrgentContactActivity activity) {
        // On each injection a presenter is taken from its provider and handed to tq.b together
        // with the activity.
        tq.b(activity, urgentContactPresenterProvider.get());
        return activity;
    }

    /**
     * The six providers below share one pattern. Each get reads one object from appComponent
     * again, and pm4.b is given the message for a null result.
     */
    public static class AppManagerProvider implements Provider<ze> {
        public final we appComponent;

        public AppManagerProvider(we appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ze get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<uj2> {
        public final we appComponent;

        public ImageLoaderProvider(we appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public uj2 get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ErrorHandlerProvider implements Provider<pb5> {
        public final we appComponent;

        public ErrorHandlerProvider(we appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public pb5 get() {
            return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final we appComponent;

        public ApplicationProvider(we appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final we appComponent;

        public GsonProvider(we appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class CacheProvider implements Provider<n30> {
        public final we appComponent;

        public CacheProvider(we appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n30 get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<jm5> {
        public final we appComponent;

        public RepositoryManagerProvider(we appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public jm5 get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        public UrgentContactModule module;
        public we appComponent;

        /**
         * Both parts are required. A missing one fails here with IllegalStateException naming its
         * type, before any provider is built.
         */
        public UrgentContactInjector build() {
            if (module == null) {
                throw new IllegalStateException(UrgentContactModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(we.class.getCanonicalName() + " must be set");
            }
            return new UrgentContactComponent(this);
        }

        public Builder() {}

        public Builder appComponent(we appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(UrgentContactModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
