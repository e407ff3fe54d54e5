/*
 * Builds a new RequestPresenter on each get(), pulling one value from each of six providers at
 * that moment and passing them in the constructor's order. Nothing is cached, so sharing one
 * presenter is up to whoever wraps this factory. The model provider's type is the one
 * SetPwdPresenterCreator produces and SetPwdRepository implements, so a repository made by
 * SetPwdRepositoryCreator can reach the presenter through those two factories.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the pay password screen's presenter from its model, view and the graph's helpers.
 */
public final class SetPwdPresenterInjectorCreator implements Factory<RequestPresenter> {
    public final Provider<ProvidedData.ProvidedModel> modelProvider;
    /**
     * The view is typed ProvidedData.ProvidedItem, and its provider is called once per get().
     */
    public final Provider<ProvidedData.ProvidedItem> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public SetPwdPresenterInjectorCreator(Provider<ProvidedData.ProvidedModel> modelProvider, Provider<ProvidedData.ProvidedItem> viewProvider,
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
    public RequestPresenter get() {
        return new RequestPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order; the providers are
     * stored here and not called until get().
     */
    public static Factory<RequestPresenter> create(Provider<ProvidedData.ProvidedModel> modelProvider, Provider<ProvidedData.ProvidedItem> viewProvider,
                                                   Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                   Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new SetPwdPresenterInjectorCreator(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
