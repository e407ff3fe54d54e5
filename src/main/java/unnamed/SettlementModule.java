package unnamed;

/**
 * Provides the income-to-settle screen as the view of its presenter, and its model.
 */
public class SettlementModule {
    public final SettlementContract.View view;

    public SettlementModule(SettlementContract.View view) {
        this.view = view;
    }

    public SettlementContract.View provideView() {
        return view;
    }

    public SubmitContract.Model provideModel(BillRecordModel model) {
        return model;
    }
}
