package unnamed;

/**
 * Provides the binder of images to views: the Glide image loader.
 */
public final class TokenModule {

    public ContextBinder provideContextBinder(GlideImageLoader imageLoader) {
        return imageLoader;
    }
}
