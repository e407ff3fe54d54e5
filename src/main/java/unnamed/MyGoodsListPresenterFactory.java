/*
 * Supplies MyGoodsListPresenter instances to Dagger by holding six providers, one for each
 * presenter constructor argument. get() asks each of them for a value and passes the results
 * straight to the presenter. The providers are the only state kept between calls.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the listing picker's presenter; each get() makes a new one.
 */
public final class MyGoodsListPresenterFactory implements Factory<MyGoodsListPresenter> {
    /**
     * The model and view are typed by GoodsListContract, so any binding of those interfaces can be
     * plugged in here.
     */
    public final Provider<GoodsListContract.Model> modelProvider;
    public final Provider<GoodsListContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public MyGoodsListPresenterFactory(Provider<GoodsListContract.Model> modelProvider, Provider<GoodsListContract.View> viewProvider,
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
    public MyGoodsListPresenter get() {
        // Providers are called left to right in constructor order; if any throws, no presenter
        // exists and the later providers are not asked.
        return new MyGoodsListPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Does the same as the constructor but exposes only the Factory type, which is the shape
     * Dagger's graph stores.
     */
    public static Factory<MyGoodsListPresenter> create(Provider<GoodsListContract.Model> modelProvider, Provider<GoodsListContract.View> viewProvider,
            Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
            Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new MyGoodsListPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
