/*
 * Builds PrimaryDataPresenter for AddorEditCarActivity from AppComponent2 and CarModule. The model
 * type here is OrderPresenter2; it is built from the app services and passed through the module's
 * provideModel before reaching the presenter. Both providers cache their first result, so repeated
 * inject calls on one component hand over the same presenter. Results from the app component and
 * the module are not null-checked.
 */
package unnamed;

import com.account.sell.mine.ui.activity.AddorEditCarActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AddorEditCarActivity: PrimaryDataPresenter over OrderPresenter2 (the car requests).
 */
public final class DaggerCarComponent {
    public Provider<OrderPresenter2> modelProvider;

    public Provider<PrimaryDataPresenter> presenterProvider;

    public DaggerCarComponent(Builder builder) {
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
        // Built on the first presenter request; the four app services are read then, not during
        // initialize.
        this.modelProvider = DoubleCheck.provider(() -> new OrderPresenter2(app.apiService(), app.accountModel(), app.gson(), app.application()));
        // The presenter provider pulls modelProvider, so building the presenter also builds the
        // model. builder.module is read at that moment, and provideModel and provideView are
        // called once each.
        this.presenterProvider = DoubleCheck.provider(() -> new PrimaryDataPresenter(builder.module.provideModel(modelProvider.get()),
                builder.module.provideView(), app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public void inject(AddorEditCarActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public CarModule module;

        public AppComponent2 appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder carModule(CarModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerCarComponent build() {
            if (module == null) {
                throw new IllegalStateException(CarModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerCarComponent(this);
        }
    }
}
