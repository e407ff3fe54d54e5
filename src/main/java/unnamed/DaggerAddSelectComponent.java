/*
 * Builds a presenter for AddSelectActivity from two inputs set on Builder: the app-wide
 * AppComponent2 and the per-screen AddSelectModule. initialize only stores two lazy providers, so
 * nothing is created until inject asks for the presenter. Then the model is built and passed
 * through the module, and the module's result goes with the module's view and the app services to
 * the presenter.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.AddSelectActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the "more" filter sheet: AddSelectModel from the app component's services, the screen from
 * AddSelectModule, and SellHomePresenter from both. Built once per screen.
 */
public final class DaggerAddSelectComponent {
    public Provider<SellHomeContract.SellHomeModel> modelProvider;

    public Provider<SellHomePresenter> presenterProvider;

    public DaggerAddSelectComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        AppComponent2 app = builder.appComponent;
        AddSelectModule module = builder.module;
        // DoubleCheck caches the first result, so the AddSelectModel is made and passed through
        // provideModel once per component. The app services are read at that first get, not here.
        this.modelProvider = DoubleCheck.provider(() -> module.provideModel(
                new AddSelectModel(app.apiService(), app.accountModel(), app.gson(), app.application())));
        // Reads modelProvider lazily, so the model is built only when the presenter is; repeated
        // inject calls reuse the same cached presenter.
        this.presenterProvider = DoubleCheck.provider(() -> new SellHomePresenter(modelProvider.get(), module.provideView(),
                app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public void inject(AddSelectActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AddSelectModule module;

        public AppComponent2 appComponent;

        public Builder module(AddSelectModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * module is checked before appComponent, so when both are missing the message names
         * AddSelectModule.
         */
        public DaggerAddSelectComponent build() {
            if (module == null) {
                throw new IllegalStateException(AddSelectModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddSelectComponent(this);
        }
    }
}
