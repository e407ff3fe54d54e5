/*
 * Supplies MyGoodDetailPresenter instances to Dagger by holding six providers and asking each of
 * them for a value only when get() runs. The values go straight into the presenter's constructor
 * in the order it declares them. No state is kept between calls beyond the providers themselves.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the listing detail's presenter; each get() makes a new one.
 */
public final class MyGoodDetailPresenterFactory implements Factory<MyGoodDetailPresenter> {
    /**
     * Providers are stored rather than their values, so each get() draws its dependencies anew;
     * whether a provider hands back a shared instance depends on how it is scoped.
     */
    public final Provider<MyGoodDetailContract.Model> modelProvider;
    public final Provider<MyGoodDetailContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public MyGoodDetailPresenterFactory(Provider<MyGoodDetailContract.Model> modelProvider, Provider<MyGoodDetailContract.View> viewProvider,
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
    public MyGoodDetailPresenter get() {
        // Providers are called left to right (model, view, data manager, application, config, exit
        // handler); if one throws, no presenter is built.
        return new MyGoodDetailPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Does the same as the constructor but exposes only the Factory type to the caller.
     */
    public static Factory<MyGoodDetailPresenter> create(Provider<MyGoodDetailContract.Model> modelProvider, Provider<MyGoodDetailContract.View> viewProvider,
            Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
            Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new MyGoodDetailPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
