/*
 * Builds an ApiPresenter from four providers, which are asked in constructor order each time get()
 * runs. The constructor and create only keep the providers, so nothing is resolved before the
 * first get().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ApiPresenter on every get().
 */
public final class ApiPresenterFactory implements Factory<ApiPresenter> {
    public final Provider<ApiService> apiServiceProvider;

    public final Provider<AccountModel2> accountModelProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public ApiPresenterFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ApiPresenter get() {
        // Two get() calls yield two separate presenters, each holding whatever its providers
        // return at that moment; keeping one instance needs a wrapper such as DoubleCheck around
        // this factory.
        return new ApiPresenter(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static ApiPresenterFactory create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ApiPresenterFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
