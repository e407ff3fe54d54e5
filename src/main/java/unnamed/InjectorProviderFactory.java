/*
 * Dagger factory that takes an ApiPresenter from modelProvider on each get() and passes it through
 * ProviderModule.provideApiPresenter, typed as ApiContract.Presenter.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link ProviderModule#provideApiPresenter(ApiPresenter)}.
 */
public final class InjectorProviderFactory implements Factory<ApiContract.Presenter> {
    public final ProviderModule module;

    public final Provider<ApiPresenter> modelProvider;

    public InjectorProviderFactory(ProviderModule module, Provider<ApiPresenter> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ApiContract.Presenter get() {
        // If the module method returns null, checkNotNull throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideApiPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InjectorProviderFactory create(ProviderModule module, Provider<ApiPresenter> modelProvider) {
        return new InjectorProviderFactory(module, modelProvider);
    }
}
