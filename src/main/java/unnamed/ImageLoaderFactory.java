package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The account model on the data store. Each get() makes it anew; the graph caches it.
 */
public final class ImageLoaderFactory implements Factory<AccountModel2> {
    public final Provider<DataStore> dataStoreProvider;

    public ImageLoaderFactory(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public AccountModel2 get() {
        return Preconditions.checkNotNull(new AccountModel2(dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountModel2> create(Provider<DataStore> dataStoreProvider) {
        return new ImageLoaderFactory(dataStoreProvider);
    }
}
