package unnamed;

/**
 * Provides the bank card list as the view and its model.
 */
public final class RanksModule {
    public final RanksContract.View view;

    public RanksModule(RanksContract.View view) {
        this.view = view;
    }

    public RanksContract.View provideView() {
        return view;
    }

    public RanksContract.Model provideModel(RanksModel model) {
        return model;
    }
}
