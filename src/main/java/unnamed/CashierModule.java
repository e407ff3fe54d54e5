package unnamed;

/**
 * Provides the checkout screen as the view and its model.
 */
public final class CashierModule {
    public final CashierContract.View view;

    public CashierModule(CashierContract.View view) {
        this.view = view;
    }

    public CashierContract.View provideView() {
        return view;
    }

    public CashierContract.Model provideModel(CashierModel model) {
        return model;
    }
}
