/*
 * Makes a fresh AssetModel on each get(), asking the four providers once each in the constructor's
 * parameter order. Nothing is cached here, so sharing one model needs a caching wrapper around
 * this factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AssetModel on every get() from the providers as they answer then.
 */
public final class AssetModelFactory implements Factory<AssetModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public AssetModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AssetModel get() {
        // The ApiService and AccountModel2 go to the base class, and the Gson and Application go
        // to AssetModel's own fields.
        return new AssetModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<AssetModel> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Only stores the providers; none is called until get().
        return new AssetModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
