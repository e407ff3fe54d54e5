package unnamed;

/**
 * Provides the wallet screen as the view and its model.
 */
public final class ProvidesModule2 {
    public final SellContract.View2 view;

    public ProvidesModule2(SellContract.View2 view) {
        this.view = view;
    }

    public SellContract.View2 provideView() {
        return view;
    }

    public SellContract.Presenter provideModel(WalletModel model) {
        return model;
    }
}
