package unnamed;

import com.account.sell.mvp.ui.activity.CouponListActivity;

/**
 * Injects the coupon centre.
 */
public interface CouponListComponent {
    void inject(CouponListActivity instance);
}
