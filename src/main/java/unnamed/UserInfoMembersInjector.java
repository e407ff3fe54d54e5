/*
 * Dagger members injector for UserInfoActivity: for each activity it takes a presenter from its
 * provider and passes both to BaseActivityInjector.injectPresenter.
 */
package unnamed;

import com.account.sell.mine.ui.activity.UserInfoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoMembersInjector implements MembersInjector<UserInfoActivity> {
  public final Provider<UserInfoPresenter> presenterProvider;

  public UserInfoMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserInfoPresenter> presenterProvider) {
    return new UserInfoMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // The provider is asked once for each activity injected.
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
