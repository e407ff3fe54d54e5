package unnamed;

import com.account.sell.mine.ui.activity.AddTescoMemberActivity;

/**
 * Injects the member identity and bank screen.
 */
public interface AddTescoMemberComponent {
    void inject(AddTescoMemberActivity instance);
}
