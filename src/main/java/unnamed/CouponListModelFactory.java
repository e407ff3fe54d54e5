/*
 * This is a Dagger factory for the coupon centre's model. It keeps four providers, and on each
 * get() it draws one value from each and passes them to the model's constructor in the same order.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the coupon centre's model from what AppComponent2 gives.
 */
public final class CouponListModelFactory implements Factory<CouponListModel> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AccountModel2> accountModelProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;

    public CouponListModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.accountModelProvider = accountModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CouponListModel get() {
        // No instance is cached here, so two calls give two models built from whatever the
        // providers return at that time.
        return new CouponListModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * A static form of the constructor, for code that builds the factory without calling new.
     */
    public static CouponListModelFactory create(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CouponListModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
    }
}
