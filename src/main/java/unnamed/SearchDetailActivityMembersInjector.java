/*
 * Dagger members injector for SearchDetailActivity: each injectMembers call takes a presenter from
 * the provider and hands it, with the activity, to BaseActivityInjector.injectPresenter.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.SearchDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDetailActivityMembersInjector implements MembersInjector<SearchDetailActivity> {
  public final Provider<SearchDetailPresenter> presenterProvider;

  public SearchDetailActivityMembersInjector(Provider<SearchDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchDetailActivity> create(Provider<SearchDetailPresenter> presenterProvider) {
    return new SearchDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchDetailActivity instance) {
    // get runs once per injection; whether presenters are shared depends on the provider's scope.
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
