package unnamed;

/**
 * Provides the withdrawal screen as the view and its model.
 */
public final class WithdrawalModule {
    public final WithdrawalContract.WithdrawalView view;

    public WithdrawalModule(WithdrawalContract.WithdrawalView view) {
        this.view = view;
    }

    public WithdrawalContract.WithdrawalView provideView() {
        return view;
    }

    public WithdrawalContract.Model provideModel(WithdrawalModel model) {
        return model;
    }
}
