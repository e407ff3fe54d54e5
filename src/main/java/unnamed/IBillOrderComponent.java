package unnamed;

import com.account.sell.mine.ui.activity.MyBillOrderActivity;

/**
 * Injects my lading orders and their tabs (made by {@link BillOrderComponent}).
 */
public interface IBillOrderComponent {
    void inject(MyBillOrderActivity activity);

    void inject(OrderListFragment2 fragment);
}
