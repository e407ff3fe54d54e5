/*
 * Dagger factory that returns the module's details view from each get() and refuses a null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link GoodsDetailsModule#provideView()}.
 */
public final class GoodsViewFactoryModule implements Factory<GoodsDetailsContract.DetailsView> {
    public final GoodsDetailsModule module;

    public GoodsViewFactoryModule(GoodsDetailsModule module) {
        this.module = module;
    }

    @Override
    public GoodsDetailsContract.DetailsView get() {
        // If provideView returns null, this throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GoodsViewFactoryModule provideViewFactory(GoodsDetailsModule module) {
        return new GoodsViewFactoryModule(module);
    }
}
