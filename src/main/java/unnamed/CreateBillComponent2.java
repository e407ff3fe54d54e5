package unnamed;

import com.account.sell.mine.ui.activity.CreateBillActivity;

/**
 * Injects the bill creating screen (made by {@link CreateBillComponent}).
 */
public interface CreateBillComponent2 {
    void inject(CreateBillActivity activity);
}
