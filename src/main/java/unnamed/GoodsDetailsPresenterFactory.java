/*
 * A Dagger Factory for GoodsDetailsPresenter that keeps six providers. On each get() it pulls one
 * value from every provider, in constructor order, and builds a new presenter. It caches nothing,
 * so sharing one presenter requires the caller to wrap the factory in DoubleCheck or a scoped
 * binding. The static create is a shortcut to the constructor.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoodsDetailsPresenter on every get() from the providers' values at that moment.
 */
public final class GoodsDetailsPresenterFactory implements Factory<GoodsDetailsPresenter> {
    public final Provider<GoodsDetailsContract.Model> modelProvider;
    public final Provider<GoodsDetailsContract.DetailsView> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public GoodsDetailsPresenterFactory(Provider<GoodsDetailsContract.Model> modelProvider, Provider<GoodsDetailsContract.DetailsView> viewProvider,
                                        Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                        Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.appExitHandlerProvider = appExitHandlerProvider;
    }

    @Override
    public GoodsDetailsPresenter get() {
        // Every provider is called once per presenter built. With unscoped providers, two
        // presenters from this factory may therefore get different model or view instances.
        return new GoodsDetailsPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static GoodsDetailsPresenterFactory create(Provider<GoodsDetailsContract.Model> modelProvider, Provider<GoodsDetailsContract.DetailsView> viewProvider,
                                                      Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                      Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // Each call returns a new factory. No provider is checked for null here, so a null
        // provider fails only at the first get().
        return new GoodsDetailsPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
