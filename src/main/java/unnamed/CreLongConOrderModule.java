package unnamed;

/**
 * Provides the long contract order screen as the view and its model.
 */
public final class CreLongConOrderModule {
    public final CreLongConOrderContract.RequestView view;

    public CreLongConOrderModule(CreLongConOrderContract.RequestView view) {
        this.view = view;
    }

    public CreLongConOrderContract.RequestView provideView() {
        return view;
    }

    public CreLongConOrderContract.Model provideModel(CreLongConOrderModel model) {
        return model;
    }
}
