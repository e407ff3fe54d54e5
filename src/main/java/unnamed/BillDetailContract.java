package unnamed;

/**
 * The bill records screen: the records come through {@link SubmitContract.View#showData}.
 */
public interface BillDetailContract {

    interface BillDetailView extends SubmitContract.View {
        void showLoadingDialog();

        void dismissLoadingDialog();
    }
}
