/*
 * Supplies the bill contract model by handing a CreateMyBillModel from the provider to the
 * module's provideModel on each get, with no caching.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvideFactory6 implements Factory<CreateMyBillContract.Model> {
    public final CreateMyBillModule module;

    public final Provider<CreateMyBillModel> provider;

    public ModuleProvideFactory6(CreateMyBillModule module, Provider<CreateMyBillModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CreateMyBillContract.Model get() {
        // A null from provideModel raises NullPointerException with this message rather than being
        // returned.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the arguments; nothing is fetched until get.
     */
    public static Factory<CreateMyBillContract.Model> create(CreateMyBillModule module, Provider<CreateMyBillModel> provider) {
        return new ModuleProvideFactory6(module, provider);
    }

    /**
     * Proxies {@link CreateMyBillModule#provideModel(CreateMyBillModel)}.
     */
    public static CreateMyBillContract.Model provideInstance(CreateMyBillModule module, CreateMyBillModel dependency) {
        // Unlike get, this calls the module directly and passes a null result through unchecked.
        return module.provideModel(dependency);
    }
}
