package unnamed;

import com.account.sell.sellaccount.ui.activity.StandardProductPayActivity;

/**
 * Injects the order payment screen.
 */
public interface StandardProductPayComponent {
    void inject(StandardProductPayActivity instance);
}
