/*
 * Activity-scoped Dagger component that depends on AppComponent2, uses UserInfoModule, and injects
 * UserInfoActivity and EditUserInfoActivity.
 */
package unnamed;

import com.account.sell.mine.ui.activity.EditUserInfoActivity;
import com.account.sell.mine.ui.activity.UserInfoActivity;

import dagger.Component;

/**
 * 个人信息Component
 */
@Component(
        dependencies = AppComponent2.class,
        modules = UserInfoModule.class
)
@ActivityScope
public interface UserInfoComponent {
    void injectUserInfo(UserInfoActivity activity);

    void injectEditUserInfo(EditUserInfoActivity activity);
}
