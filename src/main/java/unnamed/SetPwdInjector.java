package unnamed;

import com.account.sell.mine.ui.activity.SetPwdActivity;

/**
 * Injects the pay password screen.
 */
public interface SetPwdInjector {
    void inject(SetPwdActivity activity);
}
