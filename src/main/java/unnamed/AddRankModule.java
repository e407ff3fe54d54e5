package unnamed;

/**
 * Provides the add-card screen as the view and its model.
 */
public final class AddRankModule {
    public final AccountContract3.AccountView view;

    public AddRankModule(AccountContract3.AccountView view) {
        this.view = view;
    }

    public AccountContract3.AccountView provideView() {
        return view;
    }

    public AccountContract3.AccountApi provideModel(AddRankModel model) {
        return model;
    }
}
