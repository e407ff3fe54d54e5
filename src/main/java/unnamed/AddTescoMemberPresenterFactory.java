/*
 * Hands out a new AddTescoMemberPresenter on each get(), taking all six constructor arguments from
 * their providers at that moment. Nothing is cached here, so any reuse of one presenter depends on
 * how the caller wraps this factory. The constructor and create only store the providers, so no
 * provider is asked for anything until get() runs.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the member identity and bank screen's presenter.
 */
public final class AddTescoMemberPresenterFactory implements Factory<AddTescoMemberPresenter> {
    public final Provider<AccountContract2.Model> modelProvider;
    public final Provider<AccountContract2.View2> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    /**
     * Providers are kept in the same order the presenter's constructor takes its arguments: model,
     * view, data manager, application, config and exit handler.
     */
    public AddTescoMemberPresenterFactory(Provider<AccountContract2.Model> modelProvider, Provider<AccountContract2.View2> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.appExitHandlerProvider = appExitHandlerProvider;
    }

    @Override
    public AddTescoMemberPresenter get() {
        // Each provider is called once per get(), in argument order; if any of them throws, the
        // presenter is never built.
        return new AddTescoMemberPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static Factory<AddTescoMemberPresenter> create(Provider<AccountContract2.Model> modelProvider, Provider<AccountContract2.View2> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new AddTescoMemberPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
