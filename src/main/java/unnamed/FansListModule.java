package unnamed;

/**
 * Provides the fans screen as the view and its model.
 */
public final class FansListModule {
    public final OrderContract.View2 view;

    public FansListModule(OrderContract.View2 view) {
        this.view = view;
    }

    public OrderContract.View2 provideView() {
        return view;
    }

    public FansListModel provideModel(FansListModel model) {
        return model;
    }
}
