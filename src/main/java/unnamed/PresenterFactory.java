package unnamed;

import javax.inject.Provider;

/**
 * Each get() builds a new Presenter with a fresh ApiHelper from the provider. Member injection is
 * applied before it is returned.
 */
public final class PresenterFactory implements qj1<Presenter> {
  public final ef3<Presenter> membersInjector;

  public final Provider<ApiHelper> apiHelperProvider;

  public PresenterFactory(ef3<Presenter> membersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    this.membersInjector = membersInjector;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public Presenter get() {
    return InjectionHelper.inject(
        membersInjector, new Presenter(apiHelperProvider.get()));
  }

  public static qj1<Presenter> create(
      ef3<Presenter> membersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new PresenterFactory(membersInjector, apiHelperProvider);
  }
}
