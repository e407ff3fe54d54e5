/*
 * Dagger-style component that builds an UrgentContactPresenter and puts it into an
 * UrgentContactActivity. Builder collects a ViewContractProvider module and an AppComponent2,
 * build checks both, and the constructor wires the providers in initialize. Leaf providers read
 * app-wide objects from AppComponent2 on every get, while the ViewData model, the view contract
 * objects and the presenter are memoized by DoubleCheck, so one component hands out a single
 * presenter. inject passes that presenter to BaseActivityInjector.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.UrgentContactActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrgentContactComponent implements UrgentContactInjector {
    /**
     * Set once by initialize and only read afterwards; each field supplies the type in its
     * declaration, for example repositoryManagerProvider gives ApiService and errorHandlerProvider
     * gives DataManager.
     */
    public Provider<ApiService> repositoryManagerProvider;
    public Provider<AccountModel2> cacheProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ViewData> urgentContactModelProvider;
    public Provider<ViewContract2.ViewInterface> provideModelProvider;
    public Provider<ViewContract2.ViewHolder2> provideViewProvider;
    public Provider<DataManager> errorHandlerProvider;
    public Provider<AppConfig3> imageLoaderProvider;
    public Provider<AppExitHandler> appManagerProvider;
    public Provider<UrgentContactPresenter> urgentContactPresenterProvider;

    /**
     * Order matters: each provider must exist before a factory that takes it is created. The model
     * needs the four appComponent providers, and the presenter needs the model, the view and the
     * last three. Only the model, view and presenter providers are wrapped by DoubleCheck.provider.
     */
    public final void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        cacheProvider = new CacheProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // The lambda defers creation to the first get, after which DoubleCheck returns that same
        // ViewData on every call.
        urgentContactModelProvider = DoubleCheck.provider(() -> new ViewData(repositoryManagerProvider.get(), cacheProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // The module receives the shared ViewData and must return a ViewInterface; a null return
        // throws with the given message instead of reaching the presenter. builder.module is read
        // when this lambda first runs, not when initialize runs.
        provideModelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(builder.module.adaptView(urgentContactModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // The view holder comes from the module through ProvidesFactory and, like the model, is
        // created at most once per component.
        provideViewProvider = DoubleCheck.provider(ProvidesFactory.create(builder.module));
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Nothing in this chain is built until the first get, which comes from
        // injectUrgentContactActivity; that call then creates ViewData, the view contract objects
        // and the presenter in turn.
        urgentContactPresenterProvider = DoubleCheck.provider(() -> new UrgentContactPresenter(provideModelProvider.get(), provideViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Builder.build checks both builder fields before calling this.
     */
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
        // Repeated injections through one component receive the same presenter because its
        // provider is memoized; a second component gives a new one.
        BaseActivityInjector.inject(activity, urgentContactPresenterProvider.get());
        return activity;
    }

    /**
     * The six providers below share one pattern. Each get reads one object from appComponent
     * again, and Preconditions.checkNotNull is given the message for a null result.
     */
    public static class AppManagerProvider implements Provider<AppExitHandler> {
        public final AppComponent2 appComponent;

        public AppManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppExitHandler get() {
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

    public static class CacheProvider implements Provider<AccountModel2> {
        public final AppComponent2 appComponent;

        public CacheProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(appComponent.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<ApiService> {
        public final AppComponent2 appComponent;

        public RepositoryManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        public ViewContractProvider module;
        public AppComponent2 appComponent;

        public UrgentContactInjector build() {
            // module is checked first, so with neither field set the message names
            // ViewContractProvider.
            if (module == null) {
                throw new IllegalStateException(ViewContractProvider.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            // The component keeps a reference to this builder through the model lambda in
            // initialize.
            return new UrgentContactComponent(this);
        }

        public Builder() {}

        public Builder appComponent(AppComponent2 appComponent) {
            // A null argument fails here with a NullPointerException; never calling the setter is
            // caught later by build as an IllegalStateException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(ViewContractProvider module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
