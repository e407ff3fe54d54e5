package unnamed;

import com.account.sell.mine.ui.activity.LongContractActivity;

/**
 * Injects the long contracts screen.
 */
public interface LongContractComponent {
    void inject(LongContractActivity instance);
}
