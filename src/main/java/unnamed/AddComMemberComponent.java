package unnamed;

import com.account.sell.mine.ui.activity.AddComMemberActivity;

/**
 * Injects the company add, edit and detail screen.
 */
public interface AddComMemberComponent {
    void inject(AddComMemberActivity instance);
}
