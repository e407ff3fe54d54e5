/*
 * Dagger factory that supplies the ProvidedItem from ProvidesModule.provideItem. get rejects a
 * null result with the given message. The static provideValue calls the module directly and
 * returns whatever it yields, null included.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleValueFactory implements Factory<ProvidedData.ProvidedItem> {
  public final ProvidesModule module;

  public ModuleValueFactory(ProvidesModule module) {
    this.module = module;
  }

  @Override
  public ProvidedData.ProvidedItem get() {
    return Preconditions.checkNotNull(module.provideItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProvidedData.ProvidedItem> create(ProvidesModule module) {
    return new ModuleValueFactory(module);
  }

  public static ProvidedData.ProvidedItem provideValue(ProvidesModule instance) {
    return instance.provideItem();
  }
}
