/*
 * Dagger factory that builds AccountDataModel objects from four providers. Each get() call pulls a
 * fresh value from every provider and passes them to the constructor. They are read in this order:
 * api service, account model, Gson, application. Nothing is cached here, so whether instances are
 * reused depends only on the providers handed in. The static create method just wraps the
 * constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataModelFactory implements Factory<AccountDataModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public AccountDataModelFactory(
        Provider<ApiService> apiServiceProvider,
        Provider<AccountModel2> accountModelProvider,
        Provider<Gson> gsonProvider,
        Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AccountDataModel get() {
        // A new AccountDataModel is built on every call; a provider that returns null passes null
        // straight into the constructor.
        return new AccountDataModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<AccountDataModel> create(
        Provider<ApiService> apiServiceProvider,
        Provider<AccountModel2> accountModelProvider,
        Provider<Gson> gsonProvider,
        Provider<Application> applicationProvider) {
        return new AccountDataModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
