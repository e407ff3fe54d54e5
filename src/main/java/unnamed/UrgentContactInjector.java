package unnamed;

import com.account.sell.mine.ui.activity.UrgentContactActivity;

/**
 * Injects the emergency contact screen.
 */
public interface UrgentContactInjector {
    void inject(UrgentContactActivity activity);
}
