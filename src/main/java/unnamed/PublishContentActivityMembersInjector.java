/*
 * Dagger members injector that takes a SellPresenter2 from its provider on each injection and
 * passes it, with the activity, to BaseActivityInjector.inject.
 */
package unnamed;

import com.account.sell.sellaccount.ui.activity.PublishContentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishContentActivityMembersInjector implements MembersInjector<PublishContentActivity> {
  public final Provider<SellPresenter2> sellPresenterProvider;

  public PublishContentActivityMembersInjector(Provider<SellPresenter2> sellPresenterProvider) {
    this.sellPresenterProvider = sellPresenterProvider;
  }

  public static MembersInjector<PublishContentActivity> create(Provider<SellPresenter2> sellPresenterProvider) {
    return new PublishContentActivityMembersInjector(sellPresenterProvider);
  }

  @Override
  public void injectMembers(PublishContentActivity instance) {
    BaseActivityInjector.inject(instance, sellPresenterProvider.get());
  }
}
