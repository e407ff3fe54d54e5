package unnamed;

import com.account.sell.mvp.ui.activity.CashierActivity;

/**
 * Injects the checkout screen.
 */
public interface CashierComponent {
    void inject(CashierActivity instance);
}
