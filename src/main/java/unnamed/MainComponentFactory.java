/*
 * Dagger factory that builds a new SellPresenter2 on every get call from six providers, fetching
 * each dependency only at that moment. The fields hold providers rather than values, so nothing is
 * resolved when the factory is built. The static create method wraps the same constructor.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 工厂类
 */
public final class MainComponentFactory implements Factory<SellPresenter2> {
    /**
     * Supplies the SellApi.SellApiService that is passed first to SellPresenter2.
     */
    public final Provider<SellApi.SellApiService> presenterBuilder;
    public final Provider<SellApi.SellApiView> viewBuilder;
    public final Provider<DataManager> repositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> networkProvider;
    public final Provider<AppExitHandler> storageProvider;


    /**
     * Only stores the providers. A null provider goes unnoticed here and fails later, in get.
     */
    public MainComponentFactory(Provider<SellApi.SellApiService> presenterBuilder,
                                Provider<SellApi.SellApiView> viewBuilder,
                                Provider<DataManager> repositoryProvider,
                                Provider<Application> applicationProvider,
                                Provider<AppConfig3> networkProvider,
                                Provider<AppExitHandler> storageProvider) {
        this.presenterBuilder = presenterBuilder;
        this.viewBuilder = viewBuilder;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public SellPresenter2 get() {
        // Arguments are evaluated left to right in the constructor's order: service, view, data
        // manager, application, config, exit handler. Each get creates a new presenter, though the
        // providers may hand back shared instances.
        return new SellPresenter2(presenterBuilder.get(), viewBuilder.get(), repositoryProvider.get(),
                applicationProvider.get(), networkProvider.get(), storageProvider.get());
    }

    public static Factory<SellPresenter2> create(Provider<SellApi.SellApiService> presenterBuilder,
                                                 Provider<SellApi.SellApiView> viewBuilder,
                                                 Provider<DataManager> repositoryProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<AppConfig3> networkProvider,
                                                 Provider<AppExitHandler> storageProvider) {
        return new MainComponentFactory(presenterBuilder, viewBuilder, repositoryProvider, applicationProvider,
                networkProvider, storageProvider);
    }
}
