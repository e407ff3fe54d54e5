package unnamed;

/**
 * Provides the follows screen as the view and its model.
 */
public final class FollowListModule {
    public final OrderContract.View2 view;

    public FollowListModule(OrderContract.View2 view) {
        this.view = view;
    }

    public OrderContract.View2 provideView() {
        return view;
    }

    public FollowListModel provideModel(FollowListModel model) {
        return model;
    }
}
