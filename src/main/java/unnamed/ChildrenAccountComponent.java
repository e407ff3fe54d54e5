package unnamed;

import com.account.sell.mine.ui.activity.ChildrenAccountActivity;

/**
 * Injects the child accounts screen.
 */
public interface ChildrenAccountComponent {
    void inject(ChildrenAccountActivity instance);
}
