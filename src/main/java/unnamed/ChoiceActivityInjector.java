/*
 * Dagger members injector for ChoiceGameAndTypeActivity: on each injectMembers call it takes a
 * RecordPresenter from the provider and hands it, with the activity, to
 * BaseActivityInjector.injectPresenter.
 */
package unnamed;

import com.account.sell.sellaccount.ui.activity.ChoiceGameAndTypeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceActivityInjector implements MembersInjector<ChoiceGameAndTypeActivity> {
	public final Provider<RecordPresenter> presenterProvider;

	public ChoiceActivityInjector(Provider<RecordPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ChoiceGameAndTypeActivity> create(Provider<RecordPresenter> presenterProvider) {
		return new ChoiceActivityInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ChoiceGameAndTypeActivity instance) {
		// get() is called on every injection, so whether the same presenter is reused depends on
		// the provider's scoping.
		BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
	}
}
