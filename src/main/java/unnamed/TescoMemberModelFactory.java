/*
 * Builds a TescoMemberModel for the dependency graph: each get() reads all four providers and
 * passes an ApiService, AccountModel2, Gson and Application to the model's constructor, in that
 * order. create() only calls the constructor, and nothing here caches, so any reuse comes from the
 * providers or the graph's scope.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the member record screen's model; each get() makes a new one.
 */
public final class TescoMemberModelFactory implements Factory<TescoMemberModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public TescoMemberModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TescoMemberModel get() {
        // The providers are read in constructor-parameter order, so a change to the model
        // constructor's signature must be mirrored in this call, the fields and create().
        return new TescoMemberModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<TescoMemberModel> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TescoMemberModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
