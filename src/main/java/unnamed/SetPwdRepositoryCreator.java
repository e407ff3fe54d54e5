/*
 * Defers building a SetPwdRepository until get(), then pulls the API service, account model, Gson
 * and application from their providers in the constructor's order. It holds no instance between
 * calls, so two gets give two repositories unless the caller wraps this factory in a memoizing
 * provider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the pay password's repository; each get() makes a new one.
 */
public final class SetPwdRepositoryCreator implements Factory<SetPwdRepository> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public SetPwdRepositoryCreator(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SetPwdRepository get() {
        // A provider that returns null passes the null straight into the repository; nothing is
        // checked here.
        return new SetPwdRepository(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static counterpart of the constructor; the providers are stored and not called until get().
     */
    public static Factory<SetPwdRepository> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SetPwdRepositoryCreator(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
