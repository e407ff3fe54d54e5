/*
 * Gives MyAuctionActivity a presenter built from an AppComponent2 and a ViewModule. Nothing is
 * cached: each inject call creates a new MyAuctionModel and MyAuctionPresenter and asks the app
 * component for every object again.
 */
package unnamed;

import com.account.sell.auction.ui.activity.MyAuctionActivity;

import dagger.internal.Preconditions;

/**
 * Wires the account's auctions: its presenter over the request of the account's auctions, with
 * the screen that the ViewModule holds as the view.
 */
public final class DaggerMyAuctionComponent {
    /**
     * Read at inject time, so setter calls on this Builder after build() change what later injects
     * use.
     */
    public final Builder builder;

    public DaggerMyAuctionComponent(Builder builder) {
        // Only stored; all the work happens in inject.
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MyAuctionActivity activity) {
        final AppComponent2 app = builder.appComponent;
        // The module's view is cast to MyAuctionContract.AuctionView, so a view of another type
        // fails with ClassCastException here rather than in build().
        BaseActivityInjector.inject(activity, new MyAuctionPresenter(new MyAuctionModel(app.apiService(), app.accountModel(),
                app.gson(), app.application()), (MyAuctionContract.AuctionView) builder.viewModule.provideView(),
                app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public ViewModule viewModule;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder viewModule(ViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerMyAuctionComponent build() {
            // The view module is checked first, so when both are missing the message names
            // ViewModule.
            if (viewModule == null) {
                throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyAuctionComponent(this);
        }
    }
}
