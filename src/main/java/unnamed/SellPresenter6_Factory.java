/*
 * Dagger factory that builds a new SellPresenter6 on every get() call. Each call pulls one
 * instance from each of its four providers, for ApiService, AccountModel2, Gson and Application,
 * in constructor order. The static create method wires the providers and returns the factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellPresenter6_Factory implements Factory<SellPresenter6> {
    public final Provider<ApiService> userManagerProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public SellPresenter6_Factory(Provider<ApiService> userManagerProvider
            , Provider<AccountModel2> accountModelProvider
            , Provider<Gson> gsonProvider
            , Provider<Application> applicationProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SellPresenter6 get() {
        // The providers are read on each get(), not at construction, so every presenter receives
        // what the providers supply at that moment. The argument order must match SellPresenter6's
        // constructor.
        return new SellPresenter6(userManagerProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point that returns the factory typed as Factory.
     */
    public static Factory<SellPresenter6> create(Provider<ApiService> userManagerProvider, Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider,
                                                 Provider<Application> applicationProvider) {
        return new SellPresenter6_Factory(userManagerProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
