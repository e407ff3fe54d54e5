/*
 * Dagger factory for MyGoodDetailModel that holds one Provider per constructor argument. get reads
 * each provider and calls the constructor. To share one model, wrap the factory, as
 * MyBillsComponent does with DoubleCheck. create returns the same thing as the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the listing detail's model; each get() makes a new one.
 */
public final class MyGoodDetailModelFactory implements Factory<MyGoodDetailModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public MyGoodDetailModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MyGoodDetailModel get() {
        // The providers are read in argument order on every call, so scoped providers give their
        // shared instance and unscoped ones a fresh one.
        return new MyGoodDetailModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<MyGoodDetailModel> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MyGoodDetailModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
