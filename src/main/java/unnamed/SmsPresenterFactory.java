/*
 * Keeps four providers and, on each get(), asks every one of them once, passing their values in a
 * fixed order to SmsPresenter's constructor. It caches nothing itself, so sharing a presenter is
 * up to whoever wraps this factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SmsPresenter on every get().
 */
public final class SmsPresenterFactory implements Factory<SmsPresenter> {
    public final Provider<ApiService> apiServiceProvider;

    public final Provider<AccountModel2> accountModelProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public SmsPresenterFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SmsPresenter get() {
        // The argument order follows the constructor: api service, account model, Gson, then the
        // application.
        return new SmsPresenter(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static SmsPresenterFactory create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Returns the concrete type, unlike ShelvesListPresenterFactory.create, which returns
        // Factory.
        return new SmsPresenterFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
