/*
 * Each get() takes a CouponListModel from its provider, passes it through ConfigHolder.wrap and
 * returns what wrap gives, throwing NullPointerException if that is null. The module is held as
 * given, so every get() goes through the same ConfigHolder.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The coupon centre's model as ConfigHolder provides it.
 */
public final class ProvideCouponListModelFactory implements Factory<CouponListContract.Model> {
    public final ConfigHolder module;
    public final Provider<CouponListModel> modelProvider;

    public ProvideCouponListModelFactory(ConfigHolder module, Provider<CouponListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CouponListContract.Model get() {
        return Preconditions.checkNotNull(module.wrap(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideCouponListModelFactory create(ConfigHolder module, Provider<CouponListModel> modelProvider) {
        return new ProvideCouponListModelFactory(module, modelProvider);
    }
}
