/*
 * Dagger factory that builds the bills Model by passing the provider's remote model to
 * BillsModule.provideModel. get() rejects a null result with the stated message, while
 * proxyProvide calls the module directly with no check.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesFactory2 implements Factory<BillsContract.Model> {
    public final BillsModule module;
    public final Provider<BillsRemoteModel> remoteProvider;

    public ProvidesFactory2(BillsModule module, Provider<BillsRemoteModel> remoteProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public BillsContract.Model get() {
        // Every call fetches from remoteProvider and calls the module again; any caching is up to
        // whatever wraps this factory.
        return Preconditions.checkNotNull(module.provideModel(remoteProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillsContract.Model> create(BillsModule module, Provider<BillsRemoteModel> remoteProvider) {
        return new ProvidesFactory2(module, remoteProvider);
    }

    public static BillsContract.Model proxyProvide(BillsModule instance, BillsRemoteModel remote) {
        return instance.provideModel(remote);
    }
}
