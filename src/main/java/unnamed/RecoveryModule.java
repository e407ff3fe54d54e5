package unnamed;

/**
 * Provides a collected-information screen as the view, and its model.
 */
public final class RecoveryModule {
    public final RecoveryContract.ContractView view;

    public RecoveryModule(RecoveryContract.ContractView view) {
        this.view = view;
    }

    public RecoveryContract.ContractView provideView() {
        return view;
    }

    public RecoveryContract.ContractModel provideModel(InformationModel model) {
        return model;
    }
}
