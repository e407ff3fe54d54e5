/*
 * Dagger factory that turns a MerchantRepository from its provider into the merchant list model
 * through the module's provideModel, once per get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * My merchant services' model as MerchantListModule provides it.
 */
public final class MerchantPresenterCreator implements Factory<MerchantListContract.Model> {
    public final MerchantListModule module;
    public final Provider<MerchantRepository> modelProvider;

    public MerchantPresenterCreator(MerchantListModule module, Provider<MerchantRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MerchantListContract.Model get() {
        // The repository is resolved first and then adapted by the module; a null result throws
        // NullPointerException with this message instead of reaching the presenter.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MerchantPresenterCreator create(MerchantListModule module, Provider<MerchantRepository> modelProvider) {
        return new MerchantPresenterCreator(module, modelProvider);
    }
}
