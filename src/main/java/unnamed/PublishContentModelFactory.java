/*
 * Holds four providers and, on each get(), pulls the API service, account model, Gson and
 * application from them and passes them to the PublishContentModel constructor. The factory caches
 * nothing itself, so any sharing of the model has to come from a scope wrapped around it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the publish form's model; each get() makes a new one.
 */
public final class PublishContentModelFactory implements Factory<PublishContentModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public PublishContentModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The providers are read in the constructor's parameter order: API service, account model,
     * Gson, then application.
     */
    @Override
    public PublishContentModel get() {
        return new PublishContentModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Returns the factory typed as Factory, so callers reach only get().
     */
    public static Factory<PublishContentModel> create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PublishContentModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
