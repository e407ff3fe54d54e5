/*
 * Builds the object graph for the cars screen: a Builder collects an AppComponent2 and a
 * CarsModule, build checks both, and the constructor sets up two lazy providers. When first asked,
 * the presenter provider pulls the model provider, passes that model through the module, and adds
 * the view and the app-wide objects. inject then hands the presenter to BaseActivityInjector, so
 * both objects are created on the first inject, not at build time.
 */
package unnamed;

import com.account.sell.mine.ui.activity.CarsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires CarsActivity: CarsPresenter over CarsModel.
 */
public final class CarsComponentImpl {
    /**
     * Memoized with DoubleCheck, so every get on this component returns the same CarsModel.
     */
    public Provider<CarsModel> modelProvider;

    public Provider<CarsPresenter> presenterProvider;

    public CarsComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model and the presenter are each made once, on first use; the app-wide objects come from
     * AppComponent2, the screen from the module.
     */
    public final void initialize(final Builder builder) {
        final AppComponent2 app = builder.appComponent;
        this.modelProvider = DoubleCheck.provider(() -> new CarsModel(app.apiService(), app.accountModel(), app.gson(), app.application()));
        // The lambda keeps the builder and reads builder.module only when it first runs, so a
        // module put into the builder after build but before the first inject is the one used.
        this.presenterProvider = DoubleCheck.provider(() -> new CarsPresenter(builder.module.provideModel(modelProvider.get()),
                builder.module.provideView(), app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public void inject(CarsActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public CarsModule module;

        public AppComponent2 appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent2 appComponent) {
            // checkNotNull throws NullPointerException on a null argument, so a null fails here; a
            // value that was never set is caught by build instead.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder carsModule(CarsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public CarsComponentImpl build() {
            if (module == null) {
                throw new IllegalStateException(CarsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new CarsComponentImpl(this);
        }
    }
}
