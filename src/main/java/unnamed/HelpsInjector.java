package unnamed;

import com.account.sell.mine.ui.activity.HelpsActivity;
import com.account.sell.mine.ui.activity.HelpsListActivity;

/**
 * Injects the message centre and its message lists.
 */
public interface HelpsInjector {
    void injectHelps(HelpsActivity helpsActivity);

    void injectHelpsList(HelpsListActivity helpsListActivity);
}
