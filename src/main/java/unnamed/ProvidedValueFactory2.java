package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for a {@code @Provides} method of {@link ProviderModule}.
 */
public final class ProvidedValueFactory2 implements Factory<Binding> {
  public final ProviderModule module;

  public ProvidedValueFactory2(ProviderModule module) {
    this.module = module;
  }

  @Override
  public Binding get() {
    // Each get() calls module.provide() again and passes the result to Preconditions.checkNotNull with the non-null
    // message.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps module in a new factory every time; nothing is cached.
   */
  public static Factory<Binding> create(ProviderModule module) {
    return new ProvidedValueFactory2(module);
  }

  /**
   * Proxies {@link ProviderModule#provide()}.
   */
  public static Binding proxyProvide(ProviderModule instance) {
    // Unlike get(), no Preconditions.checkNotNull check is made here.
    return instance.provide();
  }
}
