package unnamed;

/**
 * Provides the screen of AccountPresenter as the view, and its model.
 */
public final class AccountModule {
    public final AccountContract.View view;

    public AccountModule(AccountContract.View view) {
        this.view = view;
    }

    public AccountContract.View provideView() {
        return view;
    }

    public AccountContract.Model provideModel(AccountOrderModel model) {
        return model;
    }
}
