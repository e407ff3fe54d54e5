/*
 * Holds six providers and turns them into a ShelvesListPresenter. get() asks each provider once,
 * in constructor order, and passes the results straight to the presenter's constructor, caching
 * nothing itself. create is a static shortcut to the constructor whose result is typed as Factory.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the presenter of the listings off the shelf; each get() makes a new one.
 */
public final class ShelvesListPresenterFactory implements Factory<ShelvesListPresenter> {
    /**
     * Consulted on every get(), so whatever this provider returns at that moment becomes the
     * presenter's model; a caching provider yields one shared model.
     */
    public final Provider<SellingContract.Model> modelProvider;
    public final Provider<ShelvesListContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public ShelvesListPresenterFactory(Provider<SellingContract.Model> modelProvider, Provider<ShelvesListContract.View> viewProvider,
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
    public ShelvesListPresenter get() {
        return new ShelvesListPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static Factory<ShelvesListPresenter> create(Provider<SellingContract.Model> modelProvider, Provider<ShelvesListContract.View> viewProvider,
            Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
            Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // The result is typed as the Factory interface, so callers see only get();
        // ShelvesListComponent wraps it in DoubleCheck.
        return new ShelvesListPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
