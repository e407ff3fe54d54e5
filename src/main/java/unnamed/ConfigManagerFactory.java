/*
 * Builds BillingPresenter instances for dependency injection by holding six Providers and pulling
 * one value from each when get() runs.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BillingPresenter on every get() and caches nothing, so any sharing or scoping has to
 * come from whoever holds this factory.
 */
public final class ConfigManagerFactory implements Factory<BillingPresenter> {

    public final Provider<CouponListContract.Model> primaryProvider;
    public final Provider<CouponListContract.View> secondaryProvider;
    public final Provider<DataManager> thirdProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> serviceProvider;
    public final Provider<AppExitHandler> dependencyProvider;

    /**
     * Only stores the providers without calling them, so no dependency is resolved until get() is
     * invoked.
     */
    public ConfigManagerFactory(
            Provider<CouponListContract.Model> primary,
            Provider<CouponListContract.View> secondary,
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


    /**
     * Each call asks every provider for a value again. The values are passed in the presenter
     * constructor's fixed order: model, view, DataManager, Application, AppConfig3,
     * AppExitHandler. Any scoping therefore depends on what each provider returns.
     */
    @Override
    public BillingPresenter get() {
        return new BillingPresenter(
                primaryProvider.get(),
                secondaryProvider.get(),
                thirdProvider.get(),
                applicationProvider.get(),
                serviceProvider.get(),
                dependencyProvider.get());
    }

    /**
     * Does the same as the constructor, but returns the factory typed as Factory<BillingPresenter>.
     */
    public static Factory<BillingPresenter> create(
            Provider<CouponListContract.Model> primary,
            Provider<CouponListContract.View> secondary,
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
