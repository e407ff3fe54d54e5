package unnamed;

/**
 * One tab of my lading orders (OrderListFragment2): the orders' view, plus the fragment's own
 * loading steps.
 */
public interface BillOrderListContract {

    interface View2 extends SellContract2.View2 {
        void showLoadingDialog();

        void onFirstLoad();
    }
}
