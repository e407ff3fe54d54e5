/*
 * Dagger factory for the goods-details model. Each get() takes a GoodsRepository from its
 * provider, passes it to the module's provideModel and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link GoodsDetailsModule#provideModel(GoodsRepository)}.
 */
public final class GoodsPresenterFactoryModule implements Factory<GoodsDetailsContract.Model> {
    public final GoodsDetailsModule module;
    public final Provider<GoodsRepository> repositoryProvider;

    public GoodsPresenterFactoryModule(GoodsDetailsModule module, Provider<GoodsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GoodsDetailsContract.Model get() {
        // If provideModel returns null, this throws a NullPointerException with this message, so
        // null never reaches the injected screen.
        return Preconditions.checkNotNull(module.provideModel(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the arguments. No repository is resolved until get() runs.
     */
    public static GoodsPresenterFactoryModule providePresenterFactory(GoodsDetailsModule module, Provider<GoodsRepository> repositoryProvider) {
        return new GoodsPresenterFactoryModule(module, repositoryProvider);
    }
}
