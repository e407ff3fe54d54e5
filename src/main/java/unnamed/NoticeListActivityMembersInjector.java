/*
 * Dagger members injector for NoticeListActivity. Each injectMembers call takes a presenter from
 * the provider and sets it on the activity through BaseActivityInjector, so the provider passed to
 * create decides whether activities share a presenter.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.NoticeListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListActivityMembersInjector implements MembersInjector<NoticeListActivity> {
  public final Provider<AuctionPresenter2> presenterProvider;

  public NoticeListActivityMembersInjector(Provider<AuctionPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NoticeListActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<NoticeListActivity> create(Provider<AuctionPresenter2> presenterProvider) {
    return new NoticeListActivityMembersInjector(presenterProvider);
  }
}
