/*
 * Builds a TescoMemberPresenter for the dependency graph: get() reads the model, view,
 * DataManager, Application, AppConfig3 and AppExitHandler providers and passes them to the
 * presenter's constructor in that order. Each get() makes a new presenter, so any sharing comes
 * from the graph's scope. create() only calls the constructor.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the member record screen's presenter.
 */
public final class TescoMemberPresenterFactory implements Factory<TescoMemberPresenter> {
    public final Provider<TescoMemberContract.Model> modelProvider;
    public final Provider<TescoMemberContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public TescoMemberPresenterFactory(Provider<TescoMemberContract.Model> modelProvider, Provider<TescoMemberContract.View> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.appExitHandlerProvider = appExitHandlerProvider;
    }

    @Override
    public TescoMemberPresenter get() {
        // All six providers are passed by position, so their order must match the presenter's
        // constructor, and a change to that constructor must be mirrored in the fields, this
        // constructor and create().
        return new TescoMemberPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static Factory<TescoMemberPresenter> create(Provider<TescoMemberContract.Model> modelProvider, Provider<TescoMemberContract.View> viewProvider, Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new TescoMemberPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
