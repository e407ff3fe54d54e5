package unnamed;

/**
 * Provides the child accounts screen as the view and its model.
 */
public final class ChildrenAccountModule {
    public final CategoryContracts.View view;

    public ChildrenAccountModule(CategoryContracts.View view) {
        this.view = view;
    }

    public CategoryContracts.View provideView() {
        return view;
    }

    public CategoryContracts.Model provideModel(ChildrenAccountModel model) {
        return model;
    }
}
