package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;

public final class ModuleProvider2 implements Factory<PageContract.Dependency> {
  public final PageModule module;

  public ModuleProvider2(PageModule module) {
    this.module = module;
  }

  @Override
  public PageContract.Dependency get() {
    // provideDependency must not return null. A null here throws instead of reaching the class
    // being injected.
    return Preconditions.checkNotNull(
            module.provideDependency(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageContract.Dependency> create(PageModule module) {
    return new ModuleProvider2(module);
  }

  /** Proxies {@link PageModule#provideDependency()}. */
  public static PageContract.Dependency provideFromModule(PageModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideDependency();
  }
}
