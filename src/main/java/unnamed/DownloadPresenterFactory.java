/*
 * Creates DownloadPresenter instances in the style of a Dagger factory. The six providers are
 * stored as given. get() pulls one value from each and passes them in the order of the
 * constructor's parameters. create is a static shortcut for the constructor.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
    public final Provider<ArticleContract.WebContractView> presenterProvider;
    public final Provider<ArticleContract.ArticleView> viewProvider;
    public final Provider<DataManager> repositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> serviceProvider;
    public final Provider<AppExitHandler> configProvider;

    public DownloadPresenterFactory(Provider<ArticleContract.WebContractView> presenterProvider,
                     Provider<ArticleContract.ArticleView> viewProvider,
                     Provider<DataManager> repositoryProvider,
                     Provider<Application> applicationProvider,
                     Provider<AppConfig3> serviceProvider, Provider<AppExitHandler> configProvider) {
        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DownloadPresenter get() {
        // Each call pulls fresh values and builds a new presenter, so any single-instance
        // behaviour has to come from wrapping this factory, for example in DoubleCheck.
        return new DownloadPresenter(presenterProvider.get(), viewProvider.get(), repositoryProvider.get(), applicationProvider.get(), serviceProvider.get(), configProvider.get());
    }

    public static Factory<DownloadPresenter> create(
            Provider<ArticleContract.WebContractView> presenterProvider,
            Provider<ArticleContract.ArticleView> viewProvider,
            Provider<DataManager> repositoryProvider,
            Provider<Application> applicationProvider,
            Provider<AppConfig3> serviceProvider,
            Provider<AppExitHandler> configProvider) {
        // Arguments are passed through in the same order as the fields. Swapping two providers of
        // the same type here would not be caught by the compiler.
        return new DownloadPresenterFactory(presenterProvider, viewProvider, repositoryProvider,
                applicationProvider, serviceProvider, configProvider);
    }
}
