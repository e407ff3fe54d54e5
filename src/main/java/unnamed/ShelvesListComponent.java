/*
 * Builds the object graph of the off-shelf listings screen. initialize wraps a SellingModel
 * factory and a ShelvesListPresenter factory in DoubleCheck. The presenter is fed the cached
 * model, the view from MineModule and five services read from AppComponent2. inject then hands
 * that one presenter to BaseActivityInjector. Build it only through Builder, which insists on both
 * parts.
 */
package unnamed;

import com.account.sell.mine.ui.activity.ShelvesListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the seller's listings off the shelf: SellingModel from the app component's services, the
 * screen from MineModule, and ShelvesListPresenter from both. Built once per screen.
 */
public final class ShelvesListComponent {
    public Provider<SellingModel> modelProvider;

    public Provider<ShelvesListPresenter> presenterProvider;

    public ShelvesListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        AppComponent2 app = builder.appComponent;
        // The method references bind app at this moment, so a null AppComponent2 throws
        // NullPointerException here. DoubleCheck keeps the first SellingModel made and hands that
        // same one out on every later get().
        this.modelProvider = DoubleCheck.provider(SellingModelFactory.create(app::apiService, app::accountModel, app::gson, app::application));
        // modelProvider::get makes the presenter share the cached model, and the view comes from
        // the MineModule captured now. DoubleCheck then makes every inject receive the same
        // presenter.
        this.presenterProvider = DoubleCheck.provider(ShelvesListPresenterFactory.create(modelProvider::get, builder.mineModule::provideView,
                app::dataManager, app::application, app::appConfig, app::appExitHandler));
    }

    public void inject(ShelvesListActivity activity) {
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public MineModule mineModule;

        public AppComponent2 appComponent;

        public Builder mineModule(MineModule mineModule) {
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ShelvesListComponent build() {
            if (mineModule == null) {
                // mineModule is checked first, so when both parts are missing only its name
                // appears in the message.
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new ShelvesListComponent(this);
        }
    }
}
