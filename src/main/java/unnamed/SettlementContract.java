package unnamed;

/**
 * The income to settle: a page of the seller's income records, answered through
 * {@link SubmitContract.View#showData}.
 */
public interface SettlementContract {

    interface View extends SubmitContract.View {
    }
}
