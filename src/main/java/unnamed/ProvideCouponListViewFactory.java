/*
 * get() returns ConfigHolder.getConfig() as the coupon centre's view on every call. It throws
 * NullPointerException with the @Provides message when getConfig() gives null. create builds one
 * factory per module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The coupon centre's screen as ConfigHolder provides it.
 */
public final class ProvideCouponListViewFactory implements Factory<CouponListContract.View> {
    public final ConfigHolder module;

    public ProvideCouponListViewFactory(ConfigHolder module) {
        this.module = module;
    }

    @Override
    public CouponListContract.View get() {
        return Preconditions.checkNotNull(module.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideCouponListViewFactory create(ConfigHolder module) {
        return new ProvideCouponListViewFactory(module);
    }
}
