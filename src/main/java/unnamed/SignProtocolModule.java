package unnamed;

/**
 * Provides a step of the protocol signing as the view and SignProtocolModel as its model.
 */
public final class SignProtocolModule {
    public final AccountSellContract.View view;

    public SignProtocolModule(AccountSellContract.View view) {
        this.view = view;
    }

    public AccountSellContract.View provideView() {
        return view;
    }

    public AccountSellContract.Model provideModel(SignProtocolModel model) {
        return model;
    }
}
