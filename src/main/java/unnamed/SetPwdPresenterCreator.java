/*
 * Gets the pay password model by handing a repository from its provider to the module's
 * provideModel. The repository provider is asked again on every get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The pay password screen's model, from the module and the repository.
 */
public final class SetPwdPresenterCreator implements Factory<ProvidedData.ProvidedModel> {
    public final ProvidesModule module;
    public final Provider<SetPwdRepository> repositoryProvider;

    public SetPwdPresenterCreator(ProvidesModule module, Provider<SetPwdRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProvidedData.ProvidedModel get() {
        // A null from provideModel fails here with a NullPointerException that carries this
        // message, instead of reaching the presenter.
        return Preconditions.checkNotNull(module.provideModel(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProvidedData.ProvidedModel> create(ProvidesModule module, Provider<SetPwdRepository> repositoryProvider) {
        return new SetPwdPresenterCreator(module, repositoryProvider);
    }
}
