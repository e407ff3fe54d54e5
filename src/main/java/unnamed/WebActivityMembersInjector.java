/*
 * Injects a WebActivity's members from two providers: the presenter goes through
 * BaseActivityInjector and the AppExitHandler is assigned to the activity's imageLoader field.
 * Each injectMembers call asks both providers again.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.WebActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
  public final Provider<DownloadPresenter> presenterProvider;

  public final Provider<AppExitHandler> settingsProvider;

  public WebActivityMembersInjector(Provider<DownloadPresenter> presenterProvider,
      Provider<AppExitHandler> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<DownloadPresenter> presenterProvider, Provider<AppExitHandler> settingsProvider) {
    return new WebActivityMembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(WebActivity instance, AppExitHandler settingsManager) {
    // Being static, this can be called directly with any handler, without going through a
    // provider.
    instance.imageLoader = settingsManager;
  }
}
