/*
 * Creates a new OrderListPresenter on every request, with no caching. orderListPresenter builds a
 * SellingOrderListModel from AppComponent2's services and gives it, with the module's view, to the
 * presenter. The activity and the fragment are both injected through that method, so each gets its
 * own presenter and model.
 */
package unnamed;

import com.account.sell.mine.ui.activity.SellingOrderActivity;

import dagger.internal.Preconditions;

/**
 * Wires the seller's order screen and its list pages: each gets an OrderListPresenter over the
 * seller's order request, with the screen that the OrderListModule holds as the view.
 */
public final class DaggerBuilder {
    public final Builder builder;

    public DaggerBuilder(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model goes straight to the presenter; the module supplies only the view here. Builder
     * fields are read on each call, so changes to the kept Builder after build show up in later
     * presenters.
     */
    public final OrderListPresenter orderListPresenter() {
        final AppComponent2 app = builder.appComponent;
        return new OrderListPresenter(new SellingOrderListModel(app.apiService(), app.accountModel(), app.gson(),
                app.application()), builder.module.provideView(), app.dataManager(), app.application(),
                app.appConfig(), app.appExitHandler());
    }

    public void inject(SellingOrderActivity activity) {
        BaseActivityInjector.inject(activity, orderListPresenter());
    }

    public void inject(SellingOrderListFragment fragment) {
        fragment.presenter = orderListPresenter();
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public OrderListModule module;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(OrderListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same as module: either name sets the one module field.
         */
        public Builder orderListModule(OrderListModule module) {
            return module(module);
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerBuilder build() {
            if (module == null) {
                throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerBuilder(this);
        }
    }
}
