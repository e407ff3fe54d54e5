package unnamed;

/**
 * Provides the buyer's order screen as the view of its presenter, and its model.
 */
public class OrderActivityModule {
    public final SellContract3.PersonalView view;

    public OrderActivityModule(SellContract3.PersonalView view) {
        this.view = view;
    }

    public SellContract3.PersonalView provideView() {
        return view;
    }

    public SellContract3.PersonalModel provideModel(OrderPersonalModel model) {
        return model;
    }
}
