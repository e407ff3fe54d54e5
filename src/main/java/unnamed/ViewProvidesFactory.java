/*
 * A Dagger factory that hands out the module's delegate as the listing picker's view on each get
 * call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The listing picker's view, from the module.
 */
public final class ViewProvidesFactory implements Factory<GoodsListContract.View> {
    public final DelegateHolder module;

    public ViewProvidesFactory(DelegateHolder module) {
        this.module = module;
    }

    @Override
    public GoodsListContract.View get() {
        // The module is asked anew on every call; a null delegate fails here with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsListContract.View> create(DelegateHolder module) {
        // Wraps the module without calling it; the delegate is first read on get.
        return new ViewProvidesFactory(module);
    }
}
