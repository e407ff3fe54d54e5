/*
 * Dagger factory for OkHelper. It keeps four providers and, on each get(), asks every provider for
 * a value and passes the values to the OkHelper constructor in the order api, cache, Gson,
 * application. Nothing is cached here, so each get() builds a new OkHelper. The static create
 * method is equivalent to calling the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkFactory implements Factory<OkHelper> {
    public final Provider<ApiService> apiProvider;
    public final Provider<AccountModel2> cacheProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public OkFactory(Provider<ApiService> apiProvider, Provider<AccountModel2> cacheProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OkHelper get() {
        return new OkHelper(this.apiProvider.get(), this.cacheProvider.get(), this.gsonProvider.get(), this.applicationProvider.get());

    }

    public static Factory<OkHelper> create(Provider<ApiService> apiProvider, Provider<AccountModel2> cacheProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new OkFactory(apiProvider, cacheProvider, gsonProvider, applicationProvider);
    }
}
