/*
 * Dagger factory producing a new StorePresenter on every get by resolving six providers at that
 * moment, so nothing is fetched when the factory is built. The static create method returns the
 * same factory the constructor does.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsComponentFactory implements Factory<StorePresenter> {
    /**
     * Supplies the GoodsApiService that goes first into StorePresenter.
     */
    public final Provider<GoodsApi.GoodsApiService> serviceBuilder;
    public final Provider<GoodsApi.GoodsApiView> viewBuilder;
    public final Provider<DataManager> repositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> networkProvider;
    public final Provider<AppExitHandler> storageProvider;

    /**
     * Stores the providers as given. A null one only fails once get calls it.
     */
    public SettingsComponentFactory(Provider<GoodsApi.GoodsApiService> serviceBuilder,
                                    Provider<GoodsApi.GoodsApiView> viewBuilder,
                                    Provider<DataManager> repositoryProvider,
                                    Provider<Application> applicationProvider,
                                    Provider<AppConfig3> networkProvider,
                                    Provider<AppExitHandler> storageProvider) {
        this.serviceBuilder = serviceBuilder;
        this.viewBuilder = viewBuilder;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public StorePresenter get() {
        // Providers are called left to right in the StorePresenter constructor's order: service,
        // view, data manager, application, config, exit handler. Whether instances are shared
        // between calls depends on each provider's scope.
        return new StorePresenter(serviceBuilder.get(), viewBuilder.get(), repositoryProvider.get(),
                applicationProvider.get(), networkProvider.get(), storageProvider.get());
    }

    public static Factory<StorePresenter>
    create(Provider<GoodsApi.GoodsApiService> serviceBuilder,
           Provider<GoodsApi.GoodsApiView> viewBuilder,
           Provider<DataManager> repositoryProvider,
           Provider<Application> applicationProvider,
           Provider<AppConfig3> networkProvider,
           Provider<AppExitHandler> storageProvider) {
        return new SettingsComponentFactory(serviceBuilder, viewBuilder, repositoryProvider, applicationProvider,
                networkProvider, storageProvider);
    }
}
