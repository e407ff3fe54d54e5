package unnamed;

/**
 * Provides the phone change screen as the view, and its model.
 */
public final class ModifyPhoneModule {
    public final ModifyPhoneContract.PhoneView view;

    public ModifyPhoneModule(ModifyPhoneContract.PhoneView view) {
        this.view = view;
    }

    public ModifyPhoneContract.PhoneView provideView() {
        return view;
    }

    public ModifyPhoneContract.Model provideModel(DownloadModel model) {
        return model;
    }
}
