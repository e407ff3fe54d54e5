package unnamed;

/**
 * Provides the favourites screen as the view and its model.
 */
public final class CollectionListModule {
    public final CollectionListContract.View view;

    public CollectionListModule(CollectionListContract.View view) {
        this.view = view;
    }

    public CollectionListContract.View provideView() {
        return view;
    }

    public CollectionListContract.Model provideModel(CollectionListModel model) {
        return model;
    }
}
