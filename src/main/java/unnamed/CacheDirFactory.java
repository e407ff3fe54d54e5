/*
 * Gives the app's cache folder to the dependency graph by asking NetworkModule.provideCacheDir for
 * it with the Application from its provider.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * The app's cache folder. Each get() makes it anew; the graph caches it.
 */
public final class CacheDirFactory implements Factory<File> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;

    public CacheDirFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public File get() {
        // The Application is fetched on each get(); a null folder from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCacheDir(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static way to build the factory from the module and the provider.
     */
    public static Factory<File> create(NetworkModule module, Provider<Application> applicationProvider) {
        return new CacheDirFactory(module, applicationProvider);
    }
}
