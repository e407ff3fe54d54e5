/*
 * Dagger factory for SearchDetailPresenter. It keeps one provider per constructor argument, and on
 * each get() it pulls a value from every provider and constructs a fresh presenter. Any scoping or
 * reuse comes from the providers or from how callers keep the result, not from this class. create
 * is a static shortcut for the constructor.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SearchDetailPresenter on every get() from the providers' values at that moment.
 */
public final class SearchDetailPresenterFactory implements Factory<SearchDetailPresenter> {
    public final Provider<SearchDetailContract.Model> modelProvider;
    public final Provider<SearchDetailContract.DetailView> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public SearchDetailPresenterFactory(Provider<SearchDetailContract.Model> modelProvider, Provider<SearchDetailContract.DetailView> viewProvider,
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
    public SearchDetailPresenter get() {
        // Arguments are pulled in constructor order: model, view, data manager, application,
        // config, exit handler. A provider that builds its value on demand is asked once per
        // presenter.
        return new SearchDetailPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static SearchDetailPresenterFactory create(Provider<SearchDetailContract.Model> modelProvider, Provider<SearchDetailContract.DetailView> viewProvider,
                                                      Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                      Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // Creating the factory calls no provider; values are requested only in get().
        return new SearchDetailPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
