/*
 * Supplies a RegisterContract.RegisterView for dependency injection by calling
 * ValueModule.provideValue on each get and rejecting a null result. create builds the factory;
 * proxyProvideValue calls the module directly without the null check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory3 implements Factory<RegisterContract.RegisterView> {
  public final ValueModule module;

  public ProvidesFactory3(ValueModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.RegisterView get() {
    return Preconditions.checkNotNull(
        module.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.RegisterView> create(ValueModule module) {
    return new ProvidesFactory3(module);
  }

  /**
   * Proxies {@link ValueModule#provideValue()}.
   */
  public static RegisterContract.RegisterView proxyProvideValue(ValueModule instance) {
    return instance.provideValue();
  }
}
