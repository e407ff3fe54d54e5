package unnamed;

import com.account.sell.mine.ui.activity.AddChildrenAccountActivity;

/**
 * Injects the child account screen.
 */
public interface AddChildrenAccountComponent {
    void injectAddChildrenAccountActivity(AddChildrenAccountActivity instance);
}
