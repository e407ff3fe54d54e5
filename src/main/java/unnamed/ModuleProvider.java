/*
 * Dagger factory that supplies the FileOperationCallback returned by CacheConfig.provideLogger.
 * get throws a NullPointerException with Dagger's standard message if that result is null, while
 * provideInstance returns the module's result without the check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider implements Factory<FileOperationCallback> {
  public final CacheConfig module;

  public ModuleProvider(CacheConfig module) {
    this.module = module;
  }

  @Override
  public FileOperationCallback get() {
    return Preconditions.checkNotNull(module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileOperationCallback> create(CacheConfig module) {
    return new ModuleProvider(module);
  }

  public static FileOperationCallback provideInstance(CacheConfig module) {
    return module.provideLogger();
  }
}
