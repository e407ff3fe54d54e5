package unnamed;

/**
 * Holds the auction screen being injected (the auction tab or one auction), and provides its
 * model.
 */
public class AuctionModule {
    public final BaseView view;

    public AuctionModule(BaseView view) {
        this.view = view;
    }

    /**
     * The screen, as the view type that its presenter takes.
     */
    @SuppressWarnings("unchecked")
    public <V> V provideView() {
        return (V) view;
    }

    public AuctionContract.Model provideModel(SellAccountModel model) {
        return model;
    }
}
