/*
 * Fills a WebviewActivity with its presenter and an AppExitHandler, taking each from its own
 * provider once per injectMembers call.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.WebviewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewActivityMembersInjector implements MembersInjector<WebviewActivity> {
    public final Provider<DownloadPresenter> presenterProvider;
    public final Provider<AppExitHandler> bridgeProvider;

    public WebviewActivityMembersInjector(Provider<DownloadPresenter> presenterProvider,
                                          Provider<AppExitHandler> bridgeProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.bridgeProvider = bridgeProvider;
    }

    @Override
    public void injectMembers(WebviewActivity instance) {
        // The presenter is set first through the shared BaseActivityInjector; injectService then
        // writes the handler.
        BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectService(instance, bridgeProvider.get());
    }

    public static MembersInjector<WebviewActivity> create(
            Provider<DownloadPresenter> presenterProvider,
            Provider<AppExitHandler> bridgeProvider
    ) {
        return new WebviewActivityMembersInjector(presenterProvider, bridgeProvider);
    }

    /**
     * Static, so the handler can be set without an injector instance; it assigns
     * mInjectedDependency directly, with no null check.
     */
    public static void injectService(WebviewActivity instance, AppExitHandler service) {
        instance.mInjectedDependency = service;
    }
}
