/*
 * Supplies the ContextBinder to the dependency graph: get() takes a GlideImageLoader from
 * imageLoaderProvider and passes it to the module's provideContextBinder, which returns the loader
 * itself as the binder.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binder of images to views. Each get() makes it anew; the graph caches it.
 */
public final class TokenHolderFactory implements Factory<ContextBinder> {
    public final TokenModule module;
    public final Provider<GlideImageLoader> imageLoaderProvider;

    public TokenHolderFactory(TokenModule module, Provider<GlideImageLoader> imageLoaderProvider) {
        this.module = module;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public ContextBinder get() {
        // A null from provideContextBinder throws NullPointerException with this message rather
        // than reaching callers.
        return Preconditions.checkNotNull(module.provideContextBinder(imageLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContextBinder> create(TokenModule module, Provider<GlideImageLoader> imageLoaderProvider) {
        return new TokenHolderFactory(module, imageLoaderProvider);
    }
}
