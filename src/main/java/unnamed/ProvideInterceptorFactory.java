/*
 * Supplies the OkHttp Interceptor to the Dagger graph. It passes the ResponseInterceptor from the
 * held Provider to NetworkModule.provideInterceptor. get() does this on every call. create builds
 * the factory, and proxyProvideInterceptor calls the module method directly without the null
 * check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ProvideInterceptorFactory implements Factory<Interceptor> {
  public final NetworkModule module;

  public final Provider<ResponseInterceptor> dependencyProvider;

  public ProvideInterceptorFactory(NetworkModule module,
      Provider<ResponseInterceptor> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Interceptor get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the null is never handed out.
    return Preconditions.checkNotNull(
        module.provideInterceptor(dependencyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module,
      Provider<ResponseInterceptor> dependencyProvider) {
    return new ProvideInterceptorFactory(module, dependencyProvider);
  }

  /** Proxies {@link NetworkModule#provideInterceptor(ResponseInterceptor)}. */
  public static Interceptor proxyProvideInterceptor(NetworkModule instance, ResponseInterceptor dependency) {
    return instance.provideInterceptor(dependency);
  }
}
