package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The image store on the binder. Each get() makes it anew; the graph caches it.
 */
public final class AuthFactory implements Factory<AppConfig3> {
    public final Provider<ContextBinder> contextBinderProvider;

    public AuthFactory(Provider<ContextBinder> contextBinderProvider) {
        this.contextBinderProvider = contextBinderProvider;
    }

    @Override
    public AppConfig3 get() {
        return Preconditions.checkNotNull(new AppConfig3(contextBinderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppConfig3> create(Provider<ContextBinder> contextBinderProvider) {
        return new AuthFactory(contextBinderProvider);
    }
}
