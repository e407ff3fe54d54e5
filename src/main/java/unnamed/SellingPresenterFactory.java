/*
 * Holds six providers and, on each get(), pulls one value from each of them and passes them to a
 * new SellingPresenter in the constructor's order: model, view, data manager, application, app
 * config, exit handler. It keeps nothing between calls. In SellingListComponent the model provider
 * is itself memoized, the view comes from MineModule, and the component wraps this factory in
 * DoubleCheck, so the screen gets one presenter.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the presenter of the listings on sale; each get() makes a new one.
 */
public final class SellingPresenterFactory implements Factory<SellingPresenter> {
    public final Provider<SellingContract.Model> modelProvider;
    /**
     * This provides the screen that acts as the presenter's view; in SellingListComponent it is
     * MineModule's provideView.
     */
    public final Provider<SellingContract.SellView> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public SellingPresenterFactory(Provider<SellingContract.Model> modelProvider, Provider<SellingContract.SellView> viewProvider,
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
    public SellingPresenter get() {
        return new SellingPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Static counterpart of the constructor; SellingListComponent calls it.
     */
    public static Factory<SellingPresenter> create(Provider<SellingContract.Model> modelProvider, Provider<SellingContract.SellView> viewProvider,
            Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
            Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new SellingPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
