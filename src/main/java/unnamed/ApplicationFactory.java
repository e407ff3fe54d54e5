package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The application, from the app module. Each get() makes it anew; the graph caches it.
 */
public final class ApplicationFactory implements Factory<Application> {
    public final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(AppModule module) {
        return new ApplicationFactory(module);
    }
}
