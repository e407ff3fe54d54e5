/*
 * Makes a BillingPresenter from six providers. The static create and the constructor only store
 * them. Each get() asks every provider for its value and passes the values to the presenter's
 * constructor in the same order.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the coupon centre's presenter.
 */
public final class BillingPresenterFactory implements Factory<BillingPresenter> {
    /**
     * The scope of each provider decides whether get() receives a shared instance or a fresh one.
     */
    public final Provider<CouponListContract.Model> modelProvider;
    public final Provider<CouponListContract.View> viewProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> appConfigProvider;
    public final Provider<AppExitHandler> appExitHandlerProvider;

    public BillingPresenterFactory(Provider<CouponListContract.Model> modelProvider, Provider<CouponListContract.View> viewProvider,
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
    public BillingPresenter get() {
        // A new presenter is made on every call. The arguments are taken left to right, model
        // first, so a failing provider stops the call before the later ones run.
        return new BillingPresenter(modelProvider.get(), viewProvider.get(), dataManagerProvider.get(), applicationProvider.get(),
                appConfigProvider.get(), appExitHandlerProvider.get());
    }

    public static BillingPresenterFactory create(Provider<CouponListContract.Model> modelProvider, Provider<CouponListContract.View> viewProvider,
                                                 Provider<DataManager> dataManagerProvider, Provider<Application> applicationProvider,
                                                 Provider<AppConfig3> appConfigProvider, Provider<AppExitHandler> appExitHandlerProvider) {
        // This does the same as the constructor and makes no null checks, so a null provider fails
        // only when get() reaches it.
        return new BillingPresenterFactory(modelProvider, viewProvider, dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider);
    }
}
