/*
 * Dagger members injector for FollowListActivity: each injectMembers call asks the provider for a
 * FollowListPresenter and passes it, with the activity, to BaseActivityInjector.injectPresenter;
 * create is the static way to build one.
 */
package unnamed;

import com.account.sell.mine.ui.activity.FollowListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowListMembersInjector implements MembersInjector<FollowListActivity> {
  public final Provider<FollowListPresenter> presenterProvider;

  public FollowListMembersInjector(Provider<FollowListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowListActivity> create(Provider<FollowListPresenter> presenterProvider) {
    return new FollowListMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowListActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
