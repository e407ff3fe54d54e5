/*
 * Builds the presenter for CreateMyBillActivity out of an AppComponent2 and a CreateMyBillModule.
 * The Builder takes both inputs, build() checks that each was set, and the constructor runs
 * initialize to set two memoized providers. inject asks for the presenter and passes it to
 * BaseActivityInjector. No object is created until the first inject, and because the providers are
 * memoized, every later inject on the same component gets the same presenter.
 */
package unnamed;

import com.account.sell.mine.ui.activity.CreateMyBillActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires CreateMyBillActivity: BillPresenter2 over CreateMyBillModel.
 */
public final class DaggerCreateMyBillComponent {
    /**
     * Holds one CreateMyBillModel per component, so the presenter never gets a second model.
     */
    public Provider<CreateMyBillModel> modelProvider;

    public Provider<BillPresenter2> presenterProvider;

    public DaggerCreateMyBillComponent(Builder builder) {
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
        this.modelProvider = DoubleCheck.provider(() -> new CreateMyBillModel(app.apiService(), app.accountModel(), app.gson(), app.application()));
        // Reads modelProvider only when it runs, which is after initialize has assigned it.
        this.presenterProvider = DoubleCheck.provider(() -> new BillPresenter2(builder.module.provideModel(modelProvider.get()),
                builder.module.provideView(), app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public void inject(CreateMyBillActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public CreateMyBillModule module;

        public AppComponent2 appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder createMyBillModule(CreateMyBillModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerCreateMyBillComponent build() {
            // Checked before the app component, so when neither is set the message names the
            // module.
            if (module == null) {
                throw new IllegalStateException(CreateMyBillModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerCreateMyBillComponent(this);
        }
    }
}
