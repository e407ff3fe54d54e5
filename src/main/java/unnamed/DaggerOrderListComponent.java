/*
 * Sets the presenter of an OrderListFragment, built from an AppComponent2 and an OrderListModule.
 * Nothing is cached: each inject makes a new OrderPersonalModel and SellPresenter8, asks the app
 * component for every object again, and writes the presenter straight into the fragment's field.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Wires one page of the buyer's order list: its presenter over the order requests, with the page
 * that the OrderListModule holds as the view.
 */
public final class DaggerOrderListComponent {
    public final Builder builder;

    public DaggerOrderListComponent(Builder builder) {
        // Only stored; no object is made until inject.
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(OrderListFragment fragment) {
        final AppComponent2 app = builder.appComponent;
        // Uses the module's providePersonalView as the view. The builder fields are read at this
        // point, so setter calls after build() affect later injects.
        fragment.presenter = new SellPresenter8(new OrderPersonalModel(app.apiService(), app.accountModel(), app.gson(),
                app.application()), builder.orderListModule.providePersonalView(), app.dataManager(), app.application(),
                app.appConfig(), app.appExitHandler());
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public OrderListModule orderListModule;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder orderListModule(OrderListModule orderListModule) {
            this.orderListModule = Preconditions.checkNotNull(orderListModule);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerOrderListComponent build() {
            // The module is checked first, so when both are missing the message names
            // OrderListModule.
            if (orderListModule == null) {
                throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderListComponent(this);
        }
    }
}
