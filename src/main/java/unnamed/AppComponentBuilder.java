/*
 * Wires the home screen by hand. Builder collects the app component and the screen's module,
 * build() checks both, and the constructor sets up two lazy, once-only providers. inject asks the
 * presenter provider, which in turn asks the model provider. The model and presenter therefore
 * exist only from the first inject on, and later injects on the same component share them.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.HomeActivityActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired component of the home screen. The app-wide objects come from AppComponent2, the
 * screen from the ActivityModule2; the presenter is built once per component.
 */
public final class AppComponentBuilder {
    public final Builder builder;

    public Provider<HomeContract.HomeModel> modelProvider;

    public Provider<HomePresenter> presenterProvider;

    public AppComponentBuilder(Builder builder) {
        this.builder = builder;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        final AppComponent2 component = builder.appComponent;
        // The model is a HomeActivityModel built on the app component's API service, account
        // model, Gson and application, then passed through the module's provideModel.
        this.modelProvider = DoubleCheck.provider(() -> builder.activityModule.provideModel(
                new HomeActivityModel(component.apiService(), component.accountModel(), component.gson(), component.application())));
        // modelProvider is read inside the lambda only when it first runs. By then the line above
        // has already assigned it.
        this.presenterProvider = DoubleCheck.provider(() -> new HomePresenter(modelProvider.get(),
                builder.activityModule.provideView(), component.dataManager(), component.application(),
                component.appConfig(), component.appExitHandler()));
    }

    public void inject(HomeActivityActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
        // The exit handler and a DeviceIdProvider2 are set on the activity directly, after the
        // presenter is injected. Each inject creates a new DeviceIdProvider2.
        activity.appExitHandler = builder.appComponent.appExitHandler();
        activity.deviceIdProvider = new DeviceIdProvider2();
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public ActivityModule2 activityModule;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule2 activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Both the module and the app component must be set.
         */
        public AppComponentBuilder build() {
            // Both setters already reject null, so these checks only catch a setter that was never
            // called.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule2.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new AppComponentBuilder(this);
        }
    }
}
