/*
 * Creates ManageRepository for Dagger from four stored providers; each get() reads every provider
 * once and passes the values straight to the repository's constructor, so sharing of ApiService,
 * AccountModel2, Gson or Application follows those providers' scopes.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the attribute form's repository; each get() makes a new one.
 */
public final class ManageRepositoryFactory implements Factory<ManageRepository> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public ManageRepositoryFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ManageRepository get() {
        // Argument order matches the constructor: ApiService, AccountModel2, Gson, Application; no
        // null check is made on the provided values here.
        return new ManageRepository(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<ManageRepository> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // A plain wrapper for the constructor; the providers are not called until get().
        return new ManageRepositoryFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
