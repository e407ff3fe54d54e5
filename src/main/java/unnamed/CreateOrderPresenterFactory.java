/*
 * Makes a new CreateOrderPresenter on each get() from six providers given at construction: model,
 * view, data manager, application, config and exit handler. Nothing is kept between calls, so
 * there is only one presenter per screen if the caller caches the result. create is the static
 * form of the constructor.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the create-order screen's presenter.
 */
public final class CreateOrderPresenterFactory implements Factory<CreateOrderPresenter> {
    public final Provider<CreateOrderContract.Model> modelProvider;
    /**
     * Yields the screen that the presenter sends results and hideLoading calls to.
     */
    public final Provider<CreateOrderContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    /**
     * The presenter uses the application for its request subscriber and its no-network text.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public CreateOrderPresenterFactory(Provider<CreateOrderContract.Model> modelProvider, Provider<CreateOrderContract.View> viewProvider,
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
    public CreateOrderPresenter get() {
        // The argument order must match the presenter constructor: model, view, data manager,
        // application, config, exit handler. Each get() calls every provider again.
        return new CreateOrderPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static CreateOrderPresenterFactory create(Provider<CreateOrderContract.Model> modelProvider, Provider<CreateOrderContract.View> viewProvider,
                                                 Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                 Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new CreateOrderPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
