/*
 * Dagger factory supplying the user-agent string from CacheConfig. get() throws if getUserAgent
 * returns null, while the static provideString proxy returns the value without any check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderFactory implements Factory<String> {
  public final CacheConfig module;

  public StringProviderFactory(CacheConfig module) {
    this.module = module;
  }

  @Override
  public String get() {
    // get() passes the user agent through Preconditions.checkNotNull with the @Provides message.
    return Preconditions.checkNotNull(
        module.getUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CacheConfig module) {
    // Each call wraps the module in a new factory, and nothing is cached.
    return new StringProviderFactory(module);
  }

  /** Proxies {@link CacheConfig#getUserAgent()}. */
  public static String provideString(CacheConfig instance) {
    return instance.getUserAgent();
  }
}
