/*
 * Builds one LoginByCodePresenter lazily and hands it to either LoginActivity or Login1Activity.
 * initialize sets a memoized model, which the LoginModule makes from a new LoginModel over
 * app-wide objects, and a memoized presenter over that model and the module's view. Each inject
 * overload passes the presenter through BaseActivityInjector and then sets one more field on the
 * activity.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.Login1Activity;
import com.account.sell.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired component of the two login screens (by SMS code and by password). The app-wide
 * objects come from AppComponent2, the screen from the LoginModule; the presenter is built once
 * per component.
 */
public final class DaggerLoginComponent {
    public final Builder builder;

    public Provider<LoginContract.Model> modelProvider;

    public Provider<LoginByCodePresenter> presenterProvider;

    public DaggerLoginComponent(Builder builder) {
        // Kept so that inject(Login1Activity) can reach the app component after construction.
        this.builder = builder;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        final AppComponent2 component = builder.appComponent;
        // The module's provideModel receives the LoginModel, and its result is what the presenter
        // gets.
        this.modelProvider = DoubleCheck.provider(() -> builder.loginModule.provideModel(
                new LoginModel(component.apiService(), component.accountModel(), component.gson(), component.application())));
        this.presenterProvider = DoubleCheck.provider(() -> new LoginByCodePresenter(modelProvider.get(),
                builder.loginModule.provideView(), component.dataManager(), component.application(),
                component.appConfig(), component.appExitHandler()));
    }

    public void inject(LoginActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
        // A new timer on each call, unlike the presenter, which is shared by every activity
        // injected from this component.
        activity.codeCountDown = new AuctionCountDownTimer();
    }

    public void inject(Login1Activity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
        // Read from the app component at inject time, not through a provider, so each call asks it
        // again.
        activity.loginFactory = builder.appComponent.appExitHandler();
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public LoginModule loginModule;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        /**
         * Both the module and the app component must be set.
         */
        public DaggerLoginComponent build() {
            // The module is checked first, so when both are missing the message names LoginModule.
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }
    }
}
