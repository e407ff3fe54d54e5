package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SellingOrderListModel on every get() and pulls a value from each provider per call.
 * Any sharing of instances comes from the providers.
 */
public final class ModelFactory2
        implements Factory<SellingOrderListModel> {
    public final Provider<ApiService> apiProvider;

    public final Provider<AccountModel2> configProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public ModelFactory2(Provider<ApiService> apiProvider, Provider<AccountModel2> configProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SellingOrderListModel get() {
        // Argument order must match the SellingOrderListModel constructor: api, config, Gson,
        // Application.
        return new SellingOrderListModel(apiProvider.get(), configProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static Factory<SellingOrderListModel> create(Provider<ApiService> apiProvider, Provider<AccountModel2> configProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ModelFactory2(apiProvider, configProvider, gsonProvider, applicationProvider);
    }
}
