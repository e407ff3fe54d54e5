/*
 * Bridges MyGoodDetailModel to the contract's Model type: get asks the model provider for an
 * instance, passes it through the module's provideModel and returns the result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The listing detail's model, from the module and MyGoodDetailModel.
 */
public final class MyGoodDetailModuleProvideModelFactory implements Factory<MyGoodDetailContract.Model> {
    public final MyGoodDetailModule module;
    public final Provider<MyGoodDetailModel> provider;

    public MyGoodDetailModuleProvideModelFactory(MyGoodDetailModule module, Provider<MyGoodDetailModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MyGoodDetailContract.Model get() {
        // A null from provideModel throws a NullPointerException with this message instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyGoodDetailContract.Model> create(MyGoodDetailModule module, Provider<MyGoodDetailModel> provider) {
        return new MyGoodDetailModuleProvideModelFactory(module, provider);
    }
}
