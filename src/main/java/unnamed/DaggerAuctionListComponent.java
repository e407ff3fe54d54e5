/*
 * Creates a fresh AuctionListPresenter every time inject runs, with no caching. Each call builds a
 * new AuctionListModel from AppComponent2's services, passes it through the module, and sets the
 * result on the fragment's presenter field. The Builder is kept by reference and read at inject
 * time, so both inputs must stay set after build.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Wires an auction list page: its presenter over the auction list request, with the page that
 * the AuctionListModule holds as the view.
 */
public final class DaggerAuctionListComponent {
    public final Builder builder;

    public DaggerAuctionListComponent(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Two fragments injected from one component get separate presenters and models, and each call
     * asks the module for its view again.
     */
    public void inject(AuctionListFragment fragment) {
        final AppComponent2 app = builder.appComponent;
        fragment.presenter = new AuctionListPresenter(builder.module.provideModel(new AuctionListModel(app.apiService(),
                app.accountModel(), app.gson(), app.application())), builder.module.provideView(), app.dataManager(),
                app.application(), app.appConfig(), app.appExitHandler());
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public AuctionListModule module;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder auctionListModule(AuctionListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerAuctionListComponent build() {
            if (module == null) {
                throw new IllegalStateException(AuctionListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAuctionListComponent(this);
        }
    }
}
