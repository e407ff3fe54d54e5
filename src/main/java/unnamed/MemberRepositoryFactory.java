/*
 * Creates MemberRepository for Dagger: the four providers are stored at construction and each
 * get() reads every one once, handing ApiService, AccountModel2, Gson and Application to the
 * constructor in that order.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the company members screen's repository; each get() makes a new one.
 */
public final class MemberRepositoryFactory implements Factory<MemberRepository> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public MemberRepositoryFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MemberRepository get() {
        // A new repository on every call; whether its dependencies are shared depends on the
        // providers, and null values are passed on unchecked.
        return new MemberRepository(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<MemberRepository> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Same as the constructor; no provider is called here.
        return new MemberRepositoryFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
