/*
 * Dagger factory that defers building the merchant list presenter. It keeps six providers and
 * combines their values, in a fixed argument order, only when get() is called. The constructor and
 * the static create() both just store the providers and resolve none of them, so a failing
 * provider shows up at get() time, not when the factory is wired.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MerchantListPresenter on every get(), asking each provider for its value at that
 * moment.
 */
public final class MerchantListPresenterCreator implements Factory<MerchantListPresenter> {
    public final Provider<MerchantListContract.Model> modelProvider;
    public final Provider<MerchantListContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    /**
     * Null providers are not rejected here; a null one fails with NullPointerException only when
     * get() dereferences it.
     */
    public MerchantListPresenterCreator(Provider<MerchantListContract.Model> modelProvider, Provider<MerchantListContract.View> viewProvider,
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
    public MerchantListPresenter get() {
        // Argument order must match MerchantListPresenter's constructor: model, view, data
        // manager, application, config, exit handler. Whether any of them is fresh or shared
        // depends on the provider passed in, not on this factory.
        return new MerchantListPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static MerchantListPresenterCreator create(Provider<MerchantListContract.Model> modelProvider, Provider<MerchantListContract.View> viewProvider,
                                                      Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                      Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        return new MerchantListPresenterCreator(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
