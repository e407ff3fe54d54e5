package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;

public final class ProvidesFactory3 implements Factory<ValueContainer.Value> {
  public final ValueModule module;

  public ProvidesFactory3(ValueModule module) {
    this.module = module;
  }

  @Override
  public ValueContainer.Value get() {
    // Rejects a null value from the module, as the message states.
    return Preconditions3.checkNotNull(
        module.value(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ValueContainer.Value> create(ValueModule module) {
    return new ProvidesFactory3(module);
  }

  /**
   * Proxies {@link ValueModule#value()}.
   */
  public static ValueContainer.Value proxyProvideValue(ValueModule instance) {
    return instance.value();
  }
}
