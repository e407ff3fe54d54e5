package unnamed;

/**
 * Provides the bill list model.
 */
public final class BillsModule {

    public BillsContract.Model provideModel(BillsRemoteModel model) {
        return model;
    }
}
