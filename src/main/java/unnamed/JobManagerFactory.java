/*
 * Dagger factory that builds an ApiService from four providers, asking each of the repository,
 * service client, app API and executor once per get() and passing them to the constructor. create
 * wraps the same providers, and get's result is checked with the message used for a @Provides
 * method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The API service that the screens' models are given. Each get() makes it anew; the graph caches it.
 */
public final class JobManagerFactory implements Factory<ApiService> {
    public final Provider<Repository> repositoryProvider;
    public final Provider<ServiceClient> serviceClientProvider;
    public final Provider<AppApiService> appApiServiceProvider;
    public final Provider<Executor> executorProvider;

    public JobManagerFactory(Provider<Repository> repositoryProvider, Provider<ServiceClient> serviceClientProvider, Provider<AppApiService> appApiServiceProvider, Provider<Executor> executorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceClientProvider = serviceClientProvider;
        this.appApiServiceProvider = appApiServiceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ApiService get() {
        // Arguments are evaluated left to right, so the providers are asked in the order
        // repository, service client, app API, executor; a provider that throws stops the ones
        // after it.
        return Preconditions.checkNotNull(new ApiService(repositoryProvider.get(), serviceClientProvider.get(), appApiServiceProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(Provider<Repository> repositoryProvider, Provider<ServiceClient> serviceClientProvider, Provider<AppApiService> appApiServiceProvider, Provider<Executor> executorProvider) {
        return new JobManagerFactory(repositoryProvider, serviceClientProvider, appApiServiceProvider, executorProvider);
    }
}
