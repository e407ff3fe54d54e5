package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The image store on the binder. Each get() makes it anew; the graph caches it.
 */
public final class AuthFactory implements Factory<CacheStore> {
    public final Provider<ContextBinder> contextBinderProvider;

    public AuthFactory(Provider<ContextBinder> contextBinderProvider) {
        this.contextBinderProvider = contextBinderProvider;
    }

    @Override
    public CacheStore get() {
        return Preconditions.checkNotNull(new CacheStore(contextBinderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CacheStore> create(Provider<ContextBinder> contextBinderProvider) {
        return new AuthFactory(contextBinderProvider);
    }
}
