/*
 * Dagger members injector that takes a StorePresenter from its provider on each injection and
 * hands it, with the activity, to BaseActivityInjector.inject.
 */
package unnamed;

import com.account.sell.mine.ui.activity.MyReceAccountListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReceAccountListActivityMembersInjector implements MembersInjector<MyReceAccountListActivity> {
  public final Provider<StorePresenter> storePresenterProvider;

  public MyReceAccountListActivityMembersInjector(Provider<StorePresenter> storePresenterProvider) {
    this.storePresenterProvider = storePresenterProvider;
  }

  public static MembersInjector<MyReceAccountListActivity> create(Provider<StorePresenter> storePresenterProvider) {
    return new MyReceAccountListActivityMembersInjector(storePresenterProvider);
  }

  @Override
  public void injectMembers(MyReceAccountListActivity instance) {
    // Whether each call gets a fresh or shared presenter depends on the provider's binding.
    BaseActivityInjector.inject(instance, storePresenterProvider.get());
  }
}
