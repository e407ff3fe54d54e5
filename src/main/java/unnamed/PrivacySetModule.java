package unnamed;

/**
 * Provides the settings screen (or the privacy screen) as the view, and its model.
 */
public final class PrivacySetModule {
    public final PrivacyContract.PrivacyView view;

    public PrivacySetModule(PrivacyContract.PrivacyView view) {
        this.view = view;
    }

    public PrivacyContract.PrivacyView provideView() {
        return view;
    }

    public PrivacyContract.Model provideModel(PrivacyModel model) {
        return model;
    }
}
