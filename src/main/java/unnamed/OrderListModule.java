package unnamed;

/**
 * Provides an order list screen as the view of its presenter: the buyer's list (a
 * SellContract3.PersonalView) or the seller's order screens (an OrderListContract.View2).
 */
public class OrderListModule {
    public OrderListContract.View2 view;
    public SellContract3.PersonalView personalView;

    public OrderListModule(OrderListContract.View2 view) {
        this.view = view;
    }

    public OrderListModule(SellContract3.PersonalView personalView) {
        this.personalView = personalView;
    }

    public OrderListContract.View2 provideView() {
        return view;
    }

    public SellContract3.PersonalView providePersonalView() {
        return personalView;
    }
}
