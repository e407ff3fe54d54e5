package unnamed;

/**
 * Provides the seller's order detail screen as the view of its presenter, and its model.
 */
public class DetailModule {
    public final SellDetailContract.View view;

    public DetailModule(SellDetailContract.View view) {
        this.view = view;
    }

    public SellDetailContract.View provideView() {
        return view;
    }

    public SellDetailContract.Model provideModel(SellDetailModel model) {
        return model;
    }
}
