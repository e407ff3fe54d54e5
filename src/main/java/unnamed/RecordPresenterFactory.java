/*
 * Builds a RecordPresenter from six providers, one for each constructor argument. create() and the
 * constructor only store the providers, and nothing is fetched from them until get(). Sharing one
 * presenter needs a caching wrapper such as DoubleCheck around this factory.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the picker's presenter; each get() makes a new one.
 */
public final class RecordPresenterFactory implements Factory<RecordPresenter> {
    public final Provider<ChoiceGameAndTypeContract.Model> modelProvider;
    public final Provider<ChoiceGameAndTypeContract.PageView> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public RecordPresenterFactory(Provider<ChoiceGameAndTypeContract.Model> modelProvider, Provider<ChoiceGameAndTypeContract.PageView> viewProvider,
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
    public RecordPresenter get() {
        // Java evaluates the arguments left to right, so the providers are asked in order from
        // model to exit handler; a provider that throws stops the build before the presenter
        // exists.
        return new RecordPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static Factory<RecordPresenter> create(Provider<ChoiceGameAndTypeContract.Model> modelProvider, Provider<ChoiceGameAndTypeContract.PageView> viewProvider,
                                                  Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                  Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // Does the same as the constructor. No provider is checked for null here, so a null
        // provider fails only in get().
        return new RecordPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
