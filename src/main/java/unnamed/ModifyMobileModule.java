package unnamed;

/**
 * Provides the phone change screen of account and security as the view, and its model.
 */
public final class ModifyMobileModule {
    public final ModifyMobileContract.ModifyMobileView view;

    public ModifyMobileModule(ModifyMobileContract.ModifyMobileView view) {
        this.view = view;
    }

    public ModifyMobileContract.ModifyMobileView provideView() {
        return view;
    }

    public ModifyMobileContract.Model provideModel(ModifyMobileModel model) {
        return model;
    }
}
