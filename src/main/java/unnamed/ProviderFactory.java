/*
 * Dagger factory for Adapter.ApiService. get takes a MemberViewModel from the injected provider
 * and passes it to ProviderModule.provideApiService, throwing NullPointerException with a message
 * if the module returns null.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<Adapter.ApiService> {
    public final ProviderModule module;

    public final Provider<MemberViewModel> provider;

    public ProviderFactory(ProviderModule module, final Provider<MemberViewModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Adapter.ApiService get() {
        return Preconditions.checkNotNull(module.provideApiService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Adapter.ApiService> createFactory(final ProviderModule module, final Provider<MemberViewModel> provider) {
        return new ProviderFactory(module, provider);
    }

    /**
     * Calls the module directly, without the null check that get applies.
     */
    public static Adapter.ApiService provideAdapter(final ProviderModule module, final MemberViewModel viewModel) {
        return module.provideApiService(viewModel);
    }
}
