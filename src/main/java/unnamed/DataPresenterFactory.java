/*
 * Adapts six providers into a Dagger Factory for DataPresenter. The constructor or create stores
 * them unchanged, and get() draws one value from each and hands the six to the DataPresenter
 * constructor. Any caching has to come from a wrapper around this factory.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DataPresenter on every get().
 */
public final class DataPresenterFactory implements Factory<DataPresenter> {
    /**
     * Despite its name, it supplies the ApiContract.ApiService that fills the presenter's model
     * slot.
     */
    public final Provider<ApiContract.ApiService> modelProvider;

    public final Provider<ApiContract.ResultCallback> viewProvider;

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<AppConfig3> appConfigProvider;

    public final Provider<AppExitHandler> appExitHandlerProvider;

    public DataPresenterFactory(Provider<ApiContract.ApiService> modelProvider, Provider<ApiContract.ResultCallback> viewProvider,
            Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
            Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.appExitHandlerProvider = appExitHandlerProvider;
    }

    /**
     * Every provider is asked again on each call, so unscoped ones may give each presenter
     * different instances.
     */
    @Override
    public DataPresenter get() {
        // Values are drawn in constructor order: model, view, data manager, application, config,
        // exit handler.
        return new DataPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Static entry point with the same arguments as the constructor.
     */
    public static DataPresenterFactory create(Provider<ApiContract.ApiService> modelProvider, Provider<ApiContract.ResultCallback> viewProvider,
            Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
            Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new DataPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
