/*
 * Dagger members injector for BillDetailActivity: each injection takes one SubmitPresenter from
 * the provider and passes it, together with the activity, to BaseActivityInjector.inject.
 */
package unnamed;

import com.account.sell.mine.ui.activity.BillDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailActivityMembersInjector implements MembersInjector<BillDetailActivity> {
    public final Provider<SubmitPresenter> provider;

    public BillDetailActivityMembersInjector(Provider<SubmitPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<BillDetailActivity> create(Provider<SubmitPresenter> provider) {
        return new BillDetailActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(BillDetailActivity instance) {
        // provider.get() runs once per injection, so the binding's scope decides whether the
        // activity receives a new presenter or a shared one.
        BaseActivityInjector.inject(instance, provider.get());
    }
}
