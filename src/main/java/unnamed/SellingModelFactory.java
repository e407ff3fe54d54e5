/*
 * Defers building a SellingModel until get() is called and pulls each of the four dependencies
 * from its provider at that moment. The factory keeps no instance, so sharing one model is up to
 * the caller; SellingListComponent does this by wrapping create's result in DoubleCheck.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the model of the seller's own listings; each get() makes a new one.
 */
public final class SellingModelFactory implements Factory<SellingModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public SellingModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SellingModel get() {
        // The providers are read in the order of the constructor's parameters: API service,
        // account model, Gson, application.
        return new SellingModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<SellingModel> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SellingModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
