/*
 * Builds the presenter for HomeFragment lazily, on the first inject. initialize sets a memoized
 * model, which the module makes from a new HomeModel over app-wide objects. It also sets a
 * memoized presenter that takes that model and the module's view. inject then passes the presenter
 * to MemberInjectorFactory together with the fragment.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired component of the home tab (HomeFragment). The app-wide objects come from
 * AppComponent2, the fragment from the HomeModule; the presenter is built once per component.
 */
public final class DaggerHomeComponent {
    public final Builder builder;

    public Provider<HomeContract.Model> modelProvider;

    public Provider<RecommendPresenter> presenterProvider;

    public DaggerHomeComponent(Builder builder) {
        // Kept as a field. The lambdas below read builder.homeModule when they run, not at
        // construction, so a homeModule call on this Builder after build() and before the first
        // inject is the one that gets used.
        this.builder = builder;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        final AppComponent2 component = builder.appComponent;
        this.modelProvider = DoubleCheck.provider(() -> builder.homeModule.provideModel(
                new HomeModel(component.apiService(), component.accountModel(), component.gson(), component.application())));
        this.presenterProvider = DoubleCheck.provider(() -> new RecommendPresenter(modelProvider.get(),
                builder.homeModule.provideView(), component.dataManager(), component.application(),
                component.appConfig(), component.appExitHandler()));
    }

    public void inject(HomeFragment fragment) {
        // Every fragment injected through one component receives the same presenter instance.
        MemberInjectorFactory.injectMember(fragment, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public HomeModule homeModule;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        /**
         * Both the module and the app component must be set.
         */
        public DaggerHomeComponent build() {
            // The module is checked first, so the message names HomeModule when both are missing.
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }
    }
}
