package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValueProviderFactory implements Factory<ValueTypes.Value> {
  public final ValueModule module;

  public ValueProviderFactory(ValueModule module) {
    this.module = module;
  }

  @Override
  public ValueTypes.Value get() {
    // get() passes the module's value through Preconditions.checkNotNull with the @Provides
    // message.
    return Preconditions.checkNotNull(
        module.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ValueTypes.Value> create(ValueModule module) {
    return new ValueProviderFactory(module);
  }

  /** Proxies {@link ValueModule#provideValue()}. */
  public static ValueTypes.Value provideValue(ValueModule instance) {
    // Unlike get(), this proxy applies no null check.
    return instance.provideValue();
  }
}
