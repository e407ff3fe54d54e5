/*
 * Dagger factory that builds a new SellController on each get call from six providers, passing
 * their values to the constructor in the order they were given.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellPresenterFactory implements Factory<SellController> {
    /**
     * Providers are stored as given; no value is requested from any of them until get runs.
     */
    public final Provider<Adapter.ApiService> modelProvider;

    public final Provider<Adapter.CacheService> serviceProvider;

    public final Provider<DataManager> repoProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<AppConfig3> dataManagerProvider;

    public final Provider<AppExitHandler> configProvider;

    public SellPresenterFactory(Provider<Adapter.ApiService> modelProvider, Provider<Adapter.CacheService> serviceProvider, Provider<DataManager> repoProvider, Provider<Application> applicationProvider, Provider<AppConfig3> dataManagerProvider, Provider<AppExitHandler> configProvider) {
        this.modelProvider = modelProvider;
        this.serviceProvider = serviceProvider;
        this.repoProvider = repoProvider;
        this.applicationProvider = applicationProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SellController get() {
        // Every call asks each of the six providers for a value and creates a fresh
        // SellController, so any reuse or scoping of those values depends on the providers, not on
        // this factory.
        SellController instance = new SellController(modelProvider.get(), serviceProvider.get(), repoProvider.get(), applicationProvider.get(), dataManagerProvider.get(), configProvider.get());
        return instance;
    }

    /**
     * Static entry point equal to calling the constructor, returning the factory through the
     * Factory interface.
     */
    public static Factory<SellController> create(Provider<Adapter.ApiService> modelProvider, Provider<Adapter.CacheService> serviceProvider, Provider<DataManager> repoProvider, Provider<Application> applicationProvider, Provider<AppConfig3> dataManagerProvider, Provider<AppExitHandler> configProvider) {
        return new SellPresenterFactory(modelProvider, serviceProvider, repoProvider, applicationProvider, dataManagerProvider, configProvider);
    }
}
