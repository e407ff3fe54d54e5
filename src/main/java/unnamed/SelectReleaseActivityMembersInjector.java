/*
 * Dagger members injector for SelectReleaseActivity. Each injectMembers call fetches an
 * AuctionPresenter from the provider and passes it, with the activity, to
 * BaseActivityInjector.injectPresenter.
 */
package unnamed;

import com.account.sell.sellaccount.ui.activity.SelectReleaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReleaseActivityMembersInjector implements MembersInjector<SelectReleaseActivity> {
  public final Provider<AuctionPresenter> presenterProvider;

  public SelectReleaseActivityMembersInjector(Provider<AuctionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<SelectReleaseActivity> create(Provider<AuctionPresenter> presenterProvider) {
    return new SelectReleaseActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectReleaseActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }

}
