/*
 * Screen components whose inject methods default to throwing UnsupportedOperationException with
 * the implementing class's name, together with a builder and the OrderActivity implementation. The
 * builder collects AppComponent2 and OrderActivityModule. OrderActivityComponent keeps the builder
 * and reads both values on every inject, building an OrderPersonalModel from the app graph,
 * passing it through the module as the model, and handing a SellPresenter8 to the activity.
 */
package unnamed;

import com.account.sell.mine.ui.activity.AddChildrenAccountActivity;
import com.account.sell.mine.ui.activity.OrderActivity;
import com.account.sell.sellaccount.ui.activity.CreateOrderActivity;

import dagger.internal.Preconditions;

/**
 * A screen component. Each implementation wires one screen and overrides only that screen's
 * inject method; asking it to inject another screen is refused.
 */
public interface ActivityComponent {

    /**
     * This default has its own name, unlike the inject overloads. OrderActivityComponent overrides
     * neither it nor the CreateOrderActivity overload, so both throw for that component.
     */
    default void injectAddChildrenAccountActivity(AddChildrenAccountActivity activity) {
        throw new UnsupportedOperationException(getClass().getName() + " does not inject AddChildrenAccountActivity");
    }

    default void inject(CreateOrderActivity activity) {
        throw new UnsupportedOperationException(getClass().getName() + " does not inject CreateOrderActivity");
    }

    default void inject(OrderActivity activity) {
        throw new UnsupportedOperationException(getClass().getName() + " does not inject OrderActivity");
    }

    /**
     * Builder of the order screen's component.
     */
    static Builder builder() {
        return new Builder();
    }

    final class Builder {
        public AppComponent2 appComponent;

        public OrderActivityModule orderActivityModule;

        public Builder appComponent(AppComponent2 appComponent) {
            // A null argument throws NullPointerException here, so build() sees a missing field
            // only when the setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder orderActivityModule(OrderActivityModule orderActivityModule) {
            this.orderActivityModule = Preconditions.checkNotNull(orderActivityModule);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public ActivityComponent build() {
            // The module is checked first. When both are missing, the message names
            // OrderActivityModule.
            if (orderActivityModule == null) {
                throw new IllegalStateException(OrderActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new OrderActivityComponent(this);
        }
    }

    /**
     * Wires OrderActivity: its presenter is built from the app graph and the OrderActivityModule.
     */
    final class OrderActivityComponent implements ActivityComponent {
        public final Builder builder;

        public OrderActivityComponent(Builder builder) {
            this.builder = builder;
        }

        @Override
        public void inject(OrderActivity activity) {
            final AppComponent2 app = builder.appComponent;
            final OrderActivityModule module = builder.orderActivityModule;
            // Every inject builds a new model and presenter. app.application() is asked twice,
            // once for the model and once for the presenter.
            BaseActivityInjector.inject(activity, new SellPresenter8(module.provideModel(new OrderPersonalModel(app.apiService(),
                    app.accountModel(), app.gson(), app.application())), module.provideView(), app.dataManager(),
                    app.application(), app.appConfig(), app.appExitHandler()));
        }
    }
}
