package unnamed;

/**
 * Provides the visitor screen as the view and its model.
 */
public final class VisitorListModule {
    public final VisitorListContract.View view;

    public VisitorListModule(VisitorListContract.View view) {
        this.view = view;
    }

    public VisitorListContract.View provideView() {
        return view;
    }

    public VisitorListContract.Model provideModel(VisitorListModel model) {
        return model;
    }
}
