/*
 * Supplies MyGoodsListModel instances to Dagger from four stored providers: the API service, the
 * account model, Gson and the Application. Their values are fetched only when get() runs, and are
 * fetched again on every call.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the listing picker's model; each get() makes a new one.
 */
public final class MyGoodsListModelFactory implements Factory<MyGoodsListModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public MyGoodsListModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MyGoodsListModel get() {
        // Providers are called in constructor order; a provider that throws stops the model from
        // being built.
        return new MyGoodsListModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Does the same as the constructor but returns only the Factory type.
     */
    public static Factory<MyGoodsListModel> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MyGoodsListModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
