/*
 * Creates ActivityInjector from six providers: the ApiContract.Presenter model, the Binding view,
 * then DataManager, Application, AppConfig3 and AppExitHandler. get() calls every provider once,
 * in that order, and passes the values by position, so the constructor's parameter order must
 * match the provider order. Nothing is cached between calls.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ActivityInjector on every get().
 */
public final class ActivityInjectorFactory implements Factory<ActivityInjector> {
    public final Provider<ApiContract.Presenter> modelProvider;

    public final Provider<Binding> viewProvider;

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<AppConfig3> appConfigProvider;

    public final Provider<AppExitHandler> appExitHandlerProvider;

    public ActivityInjectorFactory(Provider<ApiContract.Presenter> modelProvider, Provider<Binding> viewProvider,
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
     * If a provider throws, get() aborts before the constructor runs and no later provider is
     * asked.
     */
    @Override
    public ActivityInjector get() {
        return new ActivityInjector(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Only stores the providers and returns the concrete factory type. No provider is called here.
     */
    public static ActivityInjectorFactory create(Provider<ApiContract.Presenter> modelProvider, Provider<Binding> viewProvider,
            Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
            Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new ActivityInjectorFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
