/*
 * Dagger factory for GoodsRepository. It keeps four providers and builds a new repository on each
 * get() from the values they return at that moment.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoodsRepository on every get() from the providers' values at that moment.
 */
public final class GoodsRepositoryFactory implements Factory<GoodsRepository> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public GoodsRepositoryFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GoodsRepository get() {
        // The providers are called in constructor order. There is no caching here, so any reuse of
        // one instance depends on the scope of the graph that holds this factory.
        return new GoodsRepository(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static creator. It stores the providers without calling them.
     */
    public static GoodsRepositoryFactory create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new GoodsRepositoryFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
