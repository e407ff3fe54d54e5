/*
 * Builds an AccountModel from four providers. Each get() asks each provider once, in the order API
 * service, AccountModel2, Gson, application, and passes the values to the constructor. Nothing is
 * cached, so two get() calls give two distinct models that share only what the providers
 * themselves return.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the member identity and bank screen's model; each get() makes a new one.
 */
public final class AccountModelFactory implements Factory<AccountModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public AccountModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AccountModel get() {
        return new AccountModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Only stores the providers. No provider is called until get().
     */
    public static Factory<AccountModel> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AccountModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
