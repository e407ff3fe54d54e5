package unnamed;

/**
 * Provides an auction list page as the view of its presenter, and its model.
 */
public class AuctionListModule {
    public final AuctionListContract.View view;

    public AuctionListModule(AuctionListContract.View view) {
        this.view = view;
    }

    public AuctionListContract.View provideView() {
        return view;
    }

    public AuctionListContract.Model provideModel(AuctionListModel model) {
        return model;
    }
}
