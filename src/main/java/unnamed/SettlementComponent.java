/*
 * The Builder collects the app component and the SettlementModule, and build checks that both are
 * present. inject then builds the object graph directly, with no providers or caching.
 */
package unnamed;

import com.account.sell.mine.ui.activity.SettlementActivity;

import dagger.internal.Preconditions;

/**
 * Wires the income-to-settle screen: a SubmitPresenter over the bill records request, with the
 * screen that the SettlementModule holds as the view.
 */
public final class SettlementComponent {
    public final Builder builder;

    public SettlementComponent(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call builds a new BillRecordModel and a new SubmitPresenter, so two injections never
     * share them. The model passes through the module's provideModel, which hands it back typed as
     * SubmitContract.Model.
     */
    public void inject(SettlementActivity activity) {
        final AppComponent2 app = builder.appComponent;
        // The arguments follow SubmitPresenter's constructor: model, view, data manager,
        // application, app config, exit handler. The application is fetched from the app component
        // twice.
        BaseActivityInjector.inject(activity, new SubmitPresenter(builder.module.provideModel(new BillRecordModel(app.apiService(),
                app.accountModel(), app.gson(), app.application())), builder.module.provideView(), app.dataManager(),
                app.application(), app.appConfig(), app.appExitHandler()));
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public SettlementModule module;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(SettlementModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public SettlementComponent build() {
            if (module == null) {
                throw new IllegalStateException(SettlementModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new SettlementComponent(this);
        }
    }
}
