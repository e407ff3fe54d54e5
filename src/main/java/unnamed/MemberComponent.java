package unnamed;

import com.account.sell.mine.ui.activity.CompanyMemberActivity;

/**
 * Injects the company members screen; DaggerMemberComponent builds it.
 */
public interface MemberComponent {
    void inject(CompanyMemberActivity activity);
}
