/*
 * Dagger factory supplying the RegisterView from ValueModule. get() throws if provideValue returns
 * null, while the static provideValue proxy passes a null straight back. create builds a fresh
 * factory around the given module.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValueProviderFactory implements Factory<RegisterContract.RegisterView> {
  public final ValueModule module;

  public ValueProviderFactory(ValueModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.RegisterView get() {
    // get() passes the module's value through Preconditions.checkNotNull with the @Provides
    // message.
    return Preconditions.checkNotNull(
        module.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.RegisterView> create(ValueModule module) {
    return new ValueProviderFactory(module);
  }

  /** Proxies {@link ValueModule#provideValue()}. */
  public static RegisterContract.RegisterView provideValue(ValueModule instance) {
    // Unlike get(), this path has no null check.
    return instance.provideValue();
  }
}
