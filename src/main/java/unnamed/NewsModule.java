package unnamed;

/**
 * Provides the help centre screen as the view and its model.
 */
public final class NewsModule {
    public final NewsContract.View view;

    public NewsModule(NewsContract.View view) {
        this.view = view;
    }

    public NewsContract.View provideView() {
        return view;
    }

    public NewsContract.Model provideModel(NewsRepository model) {
        return model;
    }
}
