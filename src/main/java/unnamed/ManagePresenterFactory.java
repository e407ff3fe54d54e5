/*
 * Creates ManagePresenter for Dagger: the six providers are stored at construction and only read
 * inside get(), one call each, so whether the model, view and helpers are shared or new depends on
 * how those providers are scoped.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the attribute form's presenter; each get() makes a new one.
 */
public final class ManagePresenterFactory implements Factory<ManagePresenter> {
    public final Provider<ManageContract.ManageModel> modelProvider;
    public final Provider<ManageContract.ManageView> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    /**
     * Stores the providers without calling them, so building the factory triggers no object
     * creation.
     */
    public ManagePresenterFactory(Provider<ManageContract.ManageModel> modelProvider, Provider<ManageContract.ManageView> viewProvider,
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
    public ManagePresenter get() {
        // Provider values are fetched in constructor order on every call; a constructor cannot
        // return null, so unlike the module-backed factories no checkNotNull is needed.
        return new ManagePresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static Factory<ManagePresenter> create(Provider<ManageContract.ManageModel> modelProvider, Provider<ManageContract.ManageView> viewProvider,
                                                  Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                  Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // Same as calling the constructor; each call gives a separate factory holding the given
        // providers.
        return new ManagePresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
