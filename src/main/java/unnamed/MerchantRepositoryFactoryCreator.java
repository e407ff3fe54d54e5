/*
 * Dagger factory that hands out the merchant list screen held by MerchantListModule.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * My merchant services' screen as MerchantListModule provides it.
 */
public final class MerchantRepositoryFactoryCreator implements Factory<MerchantListContract.View> {
    public final MerchantListModule module;

    public MerchantRepositoryFactoryCreator(MerchantListModule module) {
        this.module = module;
    }

    @Override
    public MerchantListContract.View get() {
        // provideView is asked again on every call; a module returning null fails here with
        // NullPointerException and the quoted message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MerchantRepositoryFactoryCreator create(MerchantListModule module) {
        return new MerchantRepositoryFactoryCreator(module);
    }
}
