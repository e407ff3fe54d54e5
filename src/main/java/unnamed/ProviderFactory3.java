/*
 * Supplies a ModuleContract.ModuleResult to Dagger: get pulls a fresh ModuleDependency from the
 * provider on each call and passes it to the module's provideModuleResult, and create is a static
 * shortcut for the constructor. Nothing is cached here, so every get calls the module again.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderFactory3 implements Factory<ModuleContract.ModuleResult> {
  public final ProviderModule4 module;

  public final Provider<ModuleDependency> providerModuleProvider;

  public ProviderFactory3(
      ProviderModule4 module, Provider<ModuleDependency> providerModuleProvider) {
    this.module = module;
    this.providerModuleProvider = providerModuleProvider;
  }

  @Override
  public ModuleContract.ModuleResult get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideModuleResult(providerModuleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModuleContract.ModuleResult> create(
      ProviderModule4 module, Provider<ModuleDependency> providerModuleProvider) {
    return new ProviderFactory3(module, providerModuleProvider);
  }

  /** Proxies {@link ProviderModule4#provideModuleResult(ModuleDependency)}. */
  public static ModuleContract.ModuleResult provideValue(ProviderModule4 instance, ModuleDependency dependency) {
    // Calls the module directly, without the Preconditions.checkNotNull wrapping that get applies.
    return instance.provideModuleResult(dependency);
  }
}
