/*
 * Makes a new CreateOrderModel on each get() from four providers given at construction: network
 * service, account model, Gson and the application. Nothing is kept between calls, so sharing one
 * model is up to whoever caches the result. create is a static shortcut for the constructor with
 * the same argument order.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the create-order screen's model from what AppComponent2 gives.
 */
public final class CreateOrderModelFactory implements Factory<CreateOrderModel> {
    /**
     * Asked once per get(), so it may return a different service each time if it is not itself
     * cached.
     */
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public CreateOrderModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CreateOrderModel get() {
        // All four providers are called on each get(), in the model constructor's order, so two
        // calls give two separate models.
        return new CreateOrderModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static CreateOrderModelFactory create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CreateOrderModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
