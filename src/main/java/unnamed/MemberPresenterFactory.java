/*
 * Builds AccountPresenter5 for Dagger from six providers whose model is typed
 * OrderContracts.OrderApi and view OrderContracts.OrderView; the providers are kept untouched
 * until get(), which reads each once and passes the values in constructor order.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the company members screen's presenter from its model, view and the graph's helpers.
 */
public final class MemberPresenterFactory implements Factory<AccountPresenter5> {
    public final Provider<OrderContracts.OrderApi> modelProvider;
    public final Provider<OrderContracts.OrderView> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    /**
     * Only stores the providers, so creating the factory builds nothing and cannot fail on a
     * missing value.
     */
    public MemberPresenterFactory(Provider<OrderContracts.OrderApi> modelProvider, Provider<OrderContracts.OrderView> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.appExitHandlerProvider = appExitHandlerProvider;
    }

    @Override
    public AccountPresenter5 get() {
        // Every call yields a new presenter, while the model, view and helpers are new or shared
        // depending on the providers' scopes; no null check is made on them.
        return new AccountPresenter5(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static Factory<AccountPresenter5> create(Provider<OrderContracts.OrderApi> modelProvider, Provider<OrderContracts.OrderView> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // Equivalent to calling the constructor with the same providers.
        return new MemberPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
