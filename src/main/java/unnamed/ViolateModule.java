package unnamed;

/**
 * Provides the broken deposit orders screen as the view and its model.
 */
public final class ViolateModule {
    public final ApiContracts.BaseResultListener view;

    public ViolateModule(ApiContracts.BaseResultListener view) {
        this.view = view;
    }

    public ApiContracts.BaseResultListener provideView() {
        return view;
    }

    public ApiContracts.BaseResultApi provideModel(ViolateModel model) {
        return model;
    }
}
