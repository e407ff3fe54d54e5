package unnamed;

import com.account.sell.mine.ui.activity.MyBillsActivity;

import javax.inject.Provider;

public final class MyBillsActivityMembersInjector
    implements ef3<MyBillsActivity> {
  public final Provider<BillsPresenter> presenterProvider;

  public MyBillsActivityMembersInjector(
      Provider<BillsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static ef3<MyBillsActivity> create(
      Provider<BillsPresenter> presenterProvider) {
    return new MyBillsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void c(MyBillsActivity instance) {
    BaseActivityInjector.inject(instance, presenterProvider.get());
  }
}
