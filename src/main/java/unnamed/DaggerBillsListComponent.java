/*
 * Builds BillsListPresenter for BillsListActivity from AppComponent2 and BillsListModule, both
 * read from the Builder. Two cached providers form a chain: the presenter's provider pulls the
 * model's on first use, so one component yields one model and one presenter however often inject
 * runs. Nothing here null-checks what the app component or module return.
 */
package unnamed;

import com.account.sell.mine.ui.activity.BillsListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BillsListActivity: BillsListPresenter over BillsListModel.
 */
public final class DaggerBillsListComponent {
    public Provider<BillsListModel> modelProvider;

    public Provider<BillsListPresenter> presenterProvider;

    public DaggerBillsListComponent(Builder builder) {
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
        // The app services are fetched when the model is first needed, not when the component is
        // built.
        this.modelProvider = DoubleCheck.provider(() -> new BillsListModel(app.apiService(), app.accountModel(), app.gson(), app.application()));
        // builder.module is read inside the lambda at first get, so provideModel and provideView
        // run once, when the presenter is built. The module's returned model, not the raw
        // BillsListModel, goes to the presenter.
        this.presenterProvider = DoubleCheck.provider(() -> new BillsListPresenter(builder.module.provideModel(modelProvider.get()),
                builder.module.provideView(), app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public void inject(BillsListActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public BillsListModule module;

        public AppComponent2 appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder billsListModule(BillsListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerBillsListComponent build() {
            if (module == null) {
                throw new IllegalStateException(BillsListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillsListComponent(this);
        }
    }
}
