package unnamed;

/**
 * Provides the long contracts screen as the view and its model.
 */
public final class LongContractModule {
    public final SellContract4.ContractView view;

    public LongContractModule(SellContract4.ContractView view) {
        this.view = view;
    }

    public SellContract4.ContractView provideView() {
        return view;
    }

    public SellContract4.Model provideModel(LongContractModel model) {
        return model;
    }
}
