/*
 * Dagger Factory that builds ReleaseContract.Model by passing the ReleaseModelImpl from its
 * provider to ActivityModule.provideReleaseModel. get() resolves the provider on every call and
 * throws if the module returns null. The static provideValue makes the same module call with a
 * given instance and no null check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvidesFactory2 implements Factory<ReleaseContract.Model> {
    public final ActivityModule module;

    public final Provider<ReleaseModelImpl> provider;

    public ModuleProvidesFactory2(ActivityModule module, Provider<ReleaseModelImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ReleaseContract.Model get() {
        return Preconditions.checkNotNull(module.provideReleaseModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReleaseContract.Model> create(ActivityModule module, Provider<ReleaseModelImpl> provider) {
        return new ModuleProvidesFactory2(module, provider);
    }

    public static ReleaseContract.Model provideValue(ActivityModule module, ReleaseModelImpl model) {
        return module.provideReleaseModel(model);
    }
}
