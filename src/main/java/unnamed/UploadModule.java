package unnamed;

/**
 * Provides the qualifications screen as the view and its model.
 */
public final class UploadModule {
    public final UploadContract.View2 view;

    public UploadModule(UploadContract.View2 view) {
        this.view = view;
    }

    public UploadContract.View2 provideView() {
        return view;
    }

    public UploadContract.Model provideModel(UploadModel model) {
        return model;
    }
}
