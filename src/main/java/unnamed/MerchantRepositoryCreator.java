/*
 * Dagger factory for the merchant repository. On each get() it resolves the API service, account
 * model, Gson and Application providers, in that order, and passes them to the @Inject
 * constructor. It keeps no instance, so any reuse has to come from whatever holds this factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MerchantRepository on every get(), pulling each dependency from its provider.
 */
public final class MerchantRepositoryCreator implements Factory<MerchantRepository> {
    /**
     * Supplies the service handed to the base class; the repository's own request methods go
     * through RetrofitClient instead.
     */
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public MerchantRepositoryCreator(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MerchantRepository get() {
        // Order follows the constructor: apiService and accountModel go to the base class, while
        // gson and application go to the repository's own fields.
        return new MerchantRepository(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static MerchantRepositoryCreator create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MerchantRepositoryCreator(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
