package unnamed;

/**
 * Provides the footprints screen as the view and its model.
 */
public final class FootprintListModule {
    public final CollectionContract.View view;

    public FootprintListModule(CollectionContract.View view) {
        this.view = view;
    }

    public CollectionContract.View provideView() {
        return view;
    }

    public CollectionListContract.Model provideModel(CollectionListModel model) {
        return model;
    }
}
