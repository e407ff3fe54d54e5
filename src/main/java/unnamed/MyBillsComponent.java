/*
 * Hand-built injector for MyBillsActivity. The Builder collects the AppComponent2 and the
 * MyBillsModule, and build checks both. initialize then chains MyBillsModel through the module's
 * provideModel into BillsPresenter. inject gives the activity that presenter through
 * BaseActivityInjector.
 */
package unnamed;

import com.account.sell.mine.ui.activity.MyBillsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MyBillsActivity: BillsPresenter over MyBillsModel.
 */
public final class MyBillsComponent {
    public Provider<MyBillsModel> modelProvider;

    public Provider<BillsPresenter> presenterProvider;

    public MyBillsComponent(Builder builder) {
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
        this.modelProvider = DoubleCheck.provider(() -> new MyBillsModel(app.apiService(), app.accountModel(), app.gson(), app.application()));
        // The model provider is read inside the lambda, so the model is built only when the
        // presenter is first requested, and any later model lookup gets that same model.
        this.presenterProvider = DoubleCheck.provider(() -> new BillsPresenter(builder.module.provideModel(modelProvider.get()),
                builder.module.provideView(), app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public void inject(MyBillsActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public MyBillsModule module;

        public AppComponent2 appComponent;

        public Builder() {
        }

        public Builder setDependencies(AppComponent2 appComponent) {
            // checkNotNull throws a NullPointerException at once for a null argument, so build's
            // checks only catch a setter that was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(MyBillsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public MyBillsComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyBillsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new MyBillsComponent(this);
        }
    }
}
