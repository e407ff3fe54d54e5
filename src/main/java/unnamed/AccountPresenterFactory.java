/*
 * Creates AccountPresenter9 from six providers: the AccountRecycleContract model and view, then
 * DataManager, Application, AppConfig3 and AppExitHandler. create() and the constructor only store
 * the providers. Each get() calls every provider once, in constructor order, and returns a fresh
 * presenter. Any sharing of the model or view between presenters comes from how those providers
 * are scoped.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountPresenter9 on every get(), asking each provider for its value at that moment.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter9> {
    public final Provider<AccountRecycleContract.Model> modelProvider;
    public final Provider<AccountRecycleContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public AccountPresenterFactory(Provider<AccountRecycleContract.Model> modelProvider, Provider<AccountRecycleContract.View> viewProvider,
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
     * Arguments are evaluated left to right. If a provider throws, the build stops before any
     * later provider is asked and before a presenter exists.
     */
    @Override
    public AccountPresenter9 get() {
        return new AccountPresenter9(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Unlike AccountModelFactory.create, this returns the concrete factory type rather than
     * Factory.
     */
    public static AccountPresenterFactory create(Provider<AccountRecycleContract.Model> modelProvider, Provider<AccountRecycleContract.View> viewProvider,
                                                 Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                 Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new AccountPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
