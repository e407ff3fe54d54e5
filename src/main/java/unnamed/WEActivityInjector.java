/*
 * Dagger MembersInjector for a WEActivity. Each injectMembers call takes one presenter from
 * presenterProvider and passes it with the activity to BaseActivityInjector.injectPresenter.
 * create() is a static factory that returns a new injector around the given provider.
 */
package unnamed;

import common.WEActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WEActivityInjector<P extends BasePresenter3>
    implements MembersInjector<WEActivity<P>> {
  public final Provider<P> presenterProvider;

  public WEActivityInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter3>
      MembersInjector<WEActivity<P>> create(Provider<P> presenterProvider) {
    return new WEActivityInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(WEActivity<P> instance) {
    // Whether activities share a presenter depends on the provider given. A DoubleCheck provider,
    // for example, returns the same one each time.
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
