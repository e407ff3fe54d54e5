package unnamed;

/**
 * Provides the child account screen as the view and its model.
 */
public final class AddChildrenAccountModule {
    public final AddChildrenAccountContract.View view;

    public AddChildrenAccountModule(AddChildrenAccountContract.View view) {
        this.view = view;
    }

    public AddChildrenAccountContract.View provideView() {
        return view;
    }

    public AddChildrenAccountContract.Model provideModel(AddChildrenAccountModel model) {
        return model;
    }
}
