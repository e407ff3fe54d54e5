package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ConfigManager on every get() and caches nothing, so any sharing or scoping has to
 * come from whoever holds this factory.
 */
public final class ConfigManagerFactory implements Factory<ConfigManager> {

    public final Provider<ConfigContract.Config> primaryProvider;
    public final Provider<ConfigContract.ConfigOptions> secondaryProvider;
    public final Provider<DataManager> thirdProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> serviceProvider;
    public final Provider<AppExitHandler> dependencyProvider;

    public ConfigManagerFactory(
            Provider<ConfigContract.Config> primary,
            Provider<ConfigContract.ConfigOptions> secondary,
            Provider<DataManager> third,
            Provider<Application> application,
            Provider<AppConfig3> service,
            Provider<AppExitHandler> dependency)
    {
        primaryProvider = primary;
        secondaryProvider = secondary;
        thirdProvider = third;
        applicationProvider = application;
        serviceProvider = service;
        dependencyProvider = dependency;
    }


    @Override
    public ConfigManager get() {
        // Every provider is asked again on each call, and the results are passed in
        // constructor-argument order.
        return new ConfigManager(
                primaryProvider.get(),
                secondaryProvider.get(),
                thirdProvider.get(),
                applicationProvider.get(),
                serviceProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Does the same as the constructor, but returns the factory typed as Factory<ConfigManager>.
     */
    public static Factory<ConfigManager> create(
            Provider<ConfigContract.Config> primary,
            Provider<ConfigContract.ConfigOptions> secondary,
            Provider<DataManager> third,
            Provider<Application> application,
            Provider<AppConfig3> service,
            Provider<AppExitHandler> dependency)
    {
        return new ConfigManagerFactory(
                primary,
                secondary,
                third,
                application,
                service,
                dependency);
    }
}
