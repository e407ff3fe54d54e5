/*
 * Supplies a Storage to the dependency graph by passing the File from fileProvider through the
 * module's provideStorage; create() only calls the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * The storage in the data folder. Each get() makes it anew; the graph caches it.
 */
public final class StorageFactory implements Factory<Storage> {
    public final RepositoryModule module;
    public final Provider<File> fileProvider;

    public StorageFactory(RepositoryModule module, Provider<File> fileProvider) {
        this.module = module;
        this.fileProvider = fileProvider;
    }

    @Override
    public Storage get() {
        // The file is read from the provider on each call, and a null from provideStorage throws
        // NullPointerException with this message instead of reaching callers.
        return Preconditions.checkNotNull(module.provideStorage(fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Storage> create(RepositoryModule module, Provider<File> fileProvider) {
        return new StorageFactory(module, fileProvider);
    }
}
