/*
 * Declares how AvailableCouponActivity receives its injected members.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.AvailableCouponActivity;

/**
 * Injects the usable-coupon screen.
 */
public interface AvailableCouponComponent {
    void inject(AvailableCouponActivity instance);
}
