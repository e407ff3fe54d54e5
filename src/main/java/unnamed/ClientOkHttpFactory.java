/*
 * Adapts NetworkModule2's provideOkHttpClient to Dagger's Factory interface. get() takes the
 * Client wrapper from its provider, hands it to the module and rejects a null result with a
 * NullPointerException carrying the message shown.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The second HTTP client, built from its builder. Each get() makes it anew; the graph caches it.
 */
public final class ClientOkHttpFactory implements Factory<OkHttpClient> {
    public final NetworkModule2 module;
    public final Provider<Client> clientProvider;

    public ClientOkHttpFactory(NetworkModule2 module, Provider<Client> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(module.provideOkHttpClient(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The component calls this instead of the constructor. It only stores the arguments, so the
     * module is not run until get().
     */
    public static Factory<OkHttpClient> create(NetworkModule2 module, Provider<Client> clientProvider) {
        return new ClientOkHttpFactory(module, clientProvider);
    }
}
