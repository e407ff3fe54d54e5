package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The repository, on the first Retrofit. Each get() makes it anew; the graph caches it.
 */
public final class RepositoryFactory implements Factory<Repository> {
    public final JobModule module;
    public final Provider<Retrofit> retrofitProvider;

    public RepositoryFactory(JobModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Repository get() {
        return Preconditions.checkNotNull(module.provideRepository(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Repository> create(JobModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryFactory(module, retrofitProvider);
    }
}
