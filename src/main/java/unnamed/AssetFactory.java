/*
 * Makes AssetPresenter instances from six providers. Each get() asks every provider once, in the
 * presenter constructor's parameter order, and builds a fresh presenter with no caching here.
 * Whether the model, view or app services are shared between presenters depends only on the
 * providers passed in. A single presenter per screen needs a caching wrapper such as the
 * DoubleCheck used in AppComponentBuilder2.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AssetPresenter on every get() from the providers as they answer then.
 */
public final class AssetFactory implements Factory<AssetPresenter> {
    public final Provider<AssetContract.Model> modelProvider;
    public final Provider<AssetContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public AssetFactory(Provider<AssetContract.Model> modelProvider, Provider<AssetContract.View> viewProvider,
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
    public AssetPresenter get() {
        // Any provider that throws, such as a null check from a component, aborts the build before
        // the presenter exists.
        return new AssetPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static Factory<AssetPresenter> create(Provider<AssetContract.Model> modelProvider, Provider<AssetContract.View> viewProvider,
                                                 Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                 Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // Same as the constructor; it only stores the providers and calls none of them.
        return new AssetFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
