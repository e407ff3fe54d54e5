/*
 * Builds the ManageModel by pulling a ManageRepository from its provider and passing it to
 * ChoiceGameAttributeModule.provideModel, whose return value is what the graph receives.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The attribute form's model, from the module and the repository.
 */
public final class ManageModelFactory implements Factory<ManageContract.ManageModel> {
    public final ChoiceGameAttributeModule module;
    public final Provider<ManageRepository> repositoryProvider;

    public ManageModelFactory(ChoiceGameAttributeModule module, Provider<ManageRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ManageContract.ManageModel get() {
        // The repository is fetched on each get(); if the module returns null, checkNotNull throws
        // a NullPointerException with this message instead of letting null into the graph.
        return Preconditions.checkNotNull(module.provideModel(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManageContract.ManageModel> create(ChoiceGameAttributeModule module, Provider<ManageRepository> repositoryProvider) {
        return new ManageModelFactory(module, repositoryProvider);
    }
}
