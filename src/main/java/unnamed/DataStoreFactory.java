package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The store that is told of objects at the end of their life. Each get() makes it anew; the graph caches it.
 */
public final class DataStoreFactory implements Factory<DataStore> {
    public final ConfigModule module;
    public final Provider<Storage> storageProvider;

    public DataStoreFactory(ConfigModule module, Provider<Storage> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public DataStore get() {
        return Preconditions.checkNotNull(module.provideDataStore(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataStore> create(ConfigModule module, Provider<Storage> storageProvider) {
        return new DataStoreFactory(module, storageProvider);
    }
}
