/*
 * Injects a MyBillsActivity by taking a BillsPresenter from the provider and handing it, with the
 * activity, to BaseActivityInjector.inject.
 */
package unnamed;

import com.account.sell.mine.ui.activity.MyBillsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBillsActivityMembersInjector
    implements MembersInjector<MyBillsActivity> {
  public final Provider<BillsPresenter> presenterProvider;

  public MyBillsActivityMembersInjector(
      Provider<BillsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBillsActivity> create(
      Provider<BillsPresenter> presenterProvider) {
    return new MyBillsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBillsActivity instance) {
    // get() runs on every injection, so the provider's scoping decides whether activities share
    // one presenter.
    BaseActivityInjector.inject(instance, presenterProvider.get());
  }
}
