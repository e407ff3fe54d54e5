/*
 * Wires a ConversationListPresenter and injects it into a ConversationListFragment, in the shape
 * of a Dagger component. The builder must receive a ConversationListModule and an AppComponent2,
 * and initialize then creates one provider per dependency. Plain providers forward each get() to
 * the matching AppComponent2 accessor with a null check. DoubleCheck-wrapped providers build their
 * object once per component and return the cached one after that. inject runs the chain model,
 * then contract model and view, then presenter on the first call, and later fragments injected
 * through this component get the same presenter.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDetailsComponent implements ArticleComponent {
    /**
     * Each AppComponent2-backed provider asks the parent component again on every get(); only the
     * DoubleCheck-wrapped fields cache their value.
     */
    public Provider<ApiService> apiServiceProvider;
    public Provider<AccountModel2> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ConversationListModel> modelProvider;
    public Provider<ConversationListContract.Model> contractModelProvider;
    public Provider<ConversationListContract.View> contractViewProvider;
    public Provider<DataManager> storeProvider;
    public Provider<AppConfig3> userManagerProvider;
    public Provider<AppExitHandler> configServiceProvider;
    public Provider<ConversationListPresenter> presenterProvider;

    public ArticleDetailsComponent(ArticleDetailsComponentBuilder builder) {
        initialize(builder);
    }

    public static ArticleDetailsComponentBuilder builder() {
        return new ArticleDetailsComponentBuilder();
    }

    /**
     * No dependency object is built here. The lambdas read the provider fields only when first
     * invoked, after all of them are assigned. The method reference for the view binds
     * builder.module at once. Nothing is created until inject asks for the presenter.
     */
    public final void initialize(final ArticleDetailsComponentBuilder builder) {
        this.apiServiceProvider = new ApiServiceProvider(builder.component);
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
        this.gsonProvider = new GsonProvider(builder.component);
        this.applicationProvider = new ApplicationProvider(builder.component);
        // Built at most once. The four dependencies are fetched from AppComponent2 at that moment,
        // and a null from any of them throws NullPointerException with the non-@Nullable message.
        this.modelProvider = DoubleCheck.provider(() -> new ConversationListModel(apiServiceProvider.get(), repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
        // The contract model and view come from the ConversationListModule given to the builder.
        this.contractModelProvider = DoubleCheck.provider(() -> builder.module.provideModel(modelProvider.get()));
        // provideView takes no arguments, so the module alone decides which view is returned; the
        // result is cached like the model.
        this.contractViewProvider = DoubleCheck.provider(builder.module::provideView);
        this.storeProvider = new StoreProvider(builder.component);
        this.userManagerProvider = new UserServiceProvider(builder.component);
        this.configServiceProvider = new AppExitHandlerProvider(builder.component);
        // Asking for the presenter pulls the whole chain: the contract model (which builds
        // ConversationListModel first), the contract view, then four AppComponent2 services; the
        // presenter is then cached for every later inject.
        this.presenterProvider = DoubleCheck.provider(() -> new ConversationListPresenter(contractModelProvider.get(), contractViewProvider.get(), storeProvider.get(), applicationProvider.get(), userManagerProvider.get(), configServiceProvider.get()));
    }

    @Override
    public void inject(ConversationListFragment fragment) {
        // The fragment returned by injectFragment is not used; injection works on the passed
        // instance.
        injectFragment(fragment);
    }

    public final ConversationListFragment injectFragment(ConversationListFragment instance) {
        // Passes the cached presenter and the fragment to MemberInjectorFactory.injectMember; the
        // first call is what triggers construction of the whole presenter chain.
        MemberInjectorFactory.injectMember(instance, presenterProvider.get());
        return instance;
    }

    /**
     * This class and its six sibling provider classes share one pattern: hold the parent
     * AppComponent2 and delegate get() to one of its accessors, rejecting null.
     */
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

    public static class UserServiceProvider implements Provider<AppConfig3> {
        public final AppComponent2 component;

        public UserServiceProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppConfig3 get() {
            return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class StoreProvider implements Provider<DataManager> {
        public final AppComponent2 component;

        public StoreProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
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

    public static class RepositoryManagerProvider implements Provider<AccountModel2> {
        public final AppComponent2 component;

        public RepositoryManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AccountModel2 get() {
            return Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApiServiceProvider implements Provider<ApiService> {
        public final AppComponent2 component;

        public ApiServiceProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The fields are public and can be set directly, which skips the null checks in the setter
     * methods; build still rejects a missing value.
     */
    public static final class ArticleDetailsComponentBuilder {
        public ConversationListModule module;
        public AppComponent2 component;

        public ArticleDetailsComponentBuilder() {
        }

        /**
         * module is checked before component, so when neither is set the message names
         * ConversationListModule.
         */
        public ArticleComponent build() {
            if (module == null) {
                throw new IllegalStateException(ConversationListModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new ArticleDetailsComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null component
         * fails here instead of at build.
         */
        public ArticleDetailsComponentBuilder component(AppComponent2 component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public ArticleDetailsComponentBuilder module(ConversationListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
