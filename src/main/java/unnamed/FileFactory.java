package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * The folder of the app's stored data, inside the cache folder. Each get() makes it anew; the graph caches it.
 */
public final class FileFactory implements Factory<File> {
    public final RepositoryModule module;
    public final Provider<File> cacheDirProvider;

    public FileFactory(RepositoryModule module, Provider<File> cacheDirProvider) {
        this.module = module;
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override
    public File get() {
        return Preconditions.checkNotNull(module.provideFile(cacheDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(RepositoryModule module, Provider<File> cacheDirProvider) {
        return new FileFactory(module, cacheDirProvider);
    }
}
