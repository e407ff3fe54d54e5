/*
 * Builds the seller's order detail screen by hand. Builder collects the app-wide component and the
 * DetailModule, and build() checks both. Each inject() call then constructs a fresh
 * SellDetailModel and SellDetailPresenter and hands the presenter to the activity.
 */
package unnamed;

import com.account.sell.mine.ui.activity.SellingOrderDetailActivity;

import dagger.internal.Preconditions;

/**
 * Wires the seller's order detail: its presenter over the detail request, with the screen that
 * the DetailModule holds as the view.
 */
public final class DetailComponentBuilder {
    public final Builder builder;

    public DetailComponentBuilder(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SellingOrderDetailActivity activity) {
        final AppComponent2 app = builder.appComponent;
        // The model gets its API service, account model, Gson and Application from the app
        // component and passes through module.provideModel. The view comes from the module, so the
        // presenter talks to the screen the module was built with.
        BaseActivityInjector.inject(activity, new SellDetailPresenter(builder.module.provideModel(new SellDetailModel(app.apiService(),
                app.accountModel(), app.gson(), app.application())), builder.module.provideView(), app.dataManager(),
                app.application(), app.appConfig(), app.appExitHandler()));
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public DetailModule module;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(DetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DetailComponentBuilder build() {
            // The setters already reject null, so these checks only catch a setter that was never
            // called. The module is checked first.
            if (module == null) {
                throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DetailComponentBuilder(this);
        }
    }
}
