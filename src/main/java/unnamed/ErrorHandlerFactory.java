package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The handler of request errors from the global configuration. Each get() makes it anew; the graph caches it.
 */
public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
    public final NetworkModule module;

    public ErrorHandlerFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ErrorHandler get() {
        return Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ErrorHandler> create(NetworkModule module) {
        return new ErrorHandlerFactory(module);
    }
}
