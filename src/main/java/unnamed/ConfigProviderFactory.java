/*
 * Dagger factory that builds the shop contract model by taking a MyShopModel from its provider and
 * passing it to the module's provideModel.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<MyShopContract.Model> {
    public final ProviderModule3 module;
    public final Provider<MyShopModel> provider;

    public ConfigProviderFactory(ProviderModule3 module, Provider<MyShopModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MyShopContract.Model get() {
        // A null result from provideModel fails here with a NullPointerException and is never
        // injected.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyShopContract.Model> create(ProviderModule3 module, Provider<MyShopModel> provider) {
        return new ConfigProviderFactory(module, provider);
    }

    /**
     * Calls the module directly with an already built source, with no provider and no null check.
     */
    public static MyShopContract.Model provideConfig(ProviderModule3 instance, MyShopModel source) {
        return instance.provideModel(source);
    }
}
