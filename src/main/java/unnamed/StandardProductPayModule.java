package unnamed;

/**
 * Provides the order payment screen as the view and its model.
 */
public final class StandardProductPayModule {
    public final StandardProductPayContract.View view;

    public StandardProductPayModule(StandardProductPayContract.View view) {
        this.view = view;
    }

    public StandardProductPayContract.View provideView() {
        return view;
    }

    public StandardProductPayContract.Model provideModel(StandardProductPayModel model) {
        return model;
    }
}
