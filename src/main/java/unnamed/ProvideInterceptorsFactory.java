/*
 * Dagger factory that gives the interceptor list from NetworkModule.interceptors(). The get()
 * instance path rejects a null list, while the static provideInterceptors returns whatever the
 * module gives.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class ProvideInterceptorsFactory implements Factory<List<Interceptor>>
{
    public final NetworkModule module;

    public ProvideInterceptorsFactory(NetworkModule module)
    {
        this.module = module;
    }

    @Override
    public List<Interceptor> get()
    {
        // get() checks the result with Preconditions.checkNotNull. provideInterceptors below
        // returns it unchecked.
        return Preconditions.checkNotNull(module.interceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Interceptor>> create(NetworkModule module)
    {
        return new ProvideInterceptorsFactory(module);
    }

    public static List<Interceptor> provideInterceptors(NetworkModule module)
    {
        return module.interceptors();
    }
}
