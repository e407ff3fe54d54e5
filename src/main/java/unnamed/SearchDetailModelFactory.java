/*
 * Holds one provider per SearchDetailModel constructor argument, in constructor order. Any sharing
 * of the built model, such as its @ActivityScope, has to come from the component, since get()
 * keeps no instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SearchDetailModel on every get() from the providers' values at that moment.
 */
public final class SearchDetailModelFactory implements Factory<SearchDetailModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public SearchDetailModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                    Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SearchDetailModel get() {
        // Each provider's get() runs once per call here; whether it hands back a shared value is
        // up to that provider.
        return new SearchDetailModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static SearchDetailModelFactory create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Static entry point, same as calling the constructor.
        return new SearchDetailModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
