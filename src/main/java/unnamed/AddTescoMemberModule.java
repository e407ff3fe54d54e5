package unnamed;

/**
 * Provides the member identity and bank screen as the view, and AccountModel as its model.
 */
public final class AddTescoMemberModule {
    public final AccountContract2.View2 view;

    public AddTescoMemberModule(AccountContract2.View2 view) {
        this.view = view;
    }

    public AccountContract2.View2 provideView() {
        return view;
    }

    public AccountContract2.Model provideModel(AccountModel model) {
        return model;
    }
}
