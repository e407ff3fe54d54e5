package unnamed;

import com.account.sell.mine.ui.activity.TescoMemberActivity;

/**
 * Injects the member record screen.
 */
public interface TescoComponent {
    void inject(TescoMemberActivity instance);
}
