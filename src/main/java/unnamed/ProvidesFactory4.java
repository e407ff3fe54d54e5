/*
 * Dagger factory that builds a DataAdapter by passing the injected DefaultDataAdapter to the
 * module's provideAdapter.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesFactory4 implements Factory<DataAdapter> {
    public final CacheConfig module;
    public final Provider<DefaultDataAdapter> providerProvider;

    public ProvidesFactory4(CacheConfig walletListActivityModule, Provider<DefaultDataAdapter> provider) {
        this.module = walletListActivityModule;
        this.providerProvider = provider;
    }

    @Override
    public DataAdapter get() {
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(this.module.provideAdapter(this.providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataAdapter> create(CacheConfig walletListActivityModule, Provider<DefaultDataAdapter> provider) {
        return new ProvidesFactory4(walletListActivityModule, provider);
    }

    /**
     * Makes the same module call with an adapter the caller supplies. There is no provider and no
     * null check.
     */
    public static DataAdapter provideInstance(CacheConfig walletListActivityModule, DefaultDataAdapter adapter) {
        return walletListActivityModule.provideAdapter(adapter);
    }
}
