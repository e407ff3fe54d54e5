/*
 * Dagger factory that supplies AssetContract.View by delegating to ProviderModule2.provideBuilder.
 * get() calls the module on every request without caching. It passes the result through
 * Preconditions.checkNotNull, so a null from the module becomes a NullPointerException carrying
 * the given message.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedValueFactory3 implements Factory<AssetContract.View> {
  public final ProviderModule2 module;

  public ProvidedValueFactory3(ProviderModule2 module) {
    this.module = module;
  }

  @Override
  public AssetContract.View get() {
    return Preconditions.checkNotNull(module.provideBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetContract.View> create(ProviderModule2 module) {
    return new ProvidedValueFactory3(module);
  }

  /**
   * Static path used for direct provision; unlike get(), it returns the module's value without a
   * null check.
   */
  public static AssetContract.View provideBuilder(ProviderModule2 module) {
    return module.provideBuilder();
  }

}
