package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Glide image loader. Each get() makes it anew; the graph caches it.
 */
public final class TokenFactory implements Factory<GlideImageLoader> {
    public TokenFactory() {
    }

    @Override
    public GlideImageLoader get() {
        return Preconditions.checkNotNull(new GlideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GlideImageLoader> create() {
        return new TokenFactory();
    }
}
