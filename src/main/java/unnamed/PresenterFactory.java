package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new Presenter with a fresh ApiHelper from the provider. Member injection is
 * applied before it is returned.
 */
public final class PresenterFactory implements Factory<Presenter> {
  public final MembersInjector<Presenter> membersInjector;

  public final Provider<ApiHelper> apiHelperProvider;

  public PresenterFactory(MembersInjector<Presenter> membersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    this.membersInjector = membersInjector;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public Presenter get() {
    return InjectionHelper.inject(
        membersInjector, new Presenter(apiHelperProvider.get()));
  }

  public static Factory<Presenter> create(
      MembersInjector<Presenter> membersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new PresenterFactory(membersInjector, apiHelperProvider);
  }
}
