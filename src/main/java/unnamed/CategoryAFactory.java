/*
 * A Dagger Factory for the picker's model: get asks the provider for a CodePresenter, passes it
 * through ChoiceGameAndTypeModule.provideModel, and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The picker's model, from the module and a CodePresenter.
 */
public final class CategoryAFactory implements Factory<ChoiceGameAndTypeContract.Model> {
    public final ChoiceGameAndTypeModule module;
    public final Provider<CodePresenter> modelProvider;

    public CategoryAFactory(ChoiceGameAndTypeModule module, Provider<CodePresenter> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ChoiceGameAndTypeContract.Model get() {
        // Nothing is cached here; each get calls modelProvider.get again, so reuse depends on that
        // provider being scoped. A null from the module throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChoiceGameAndTypeContract.Model> create(ChoiceGameAndTypeModule module, Provider<CodePresenter> modelProvider) {
        return new CategoryAFactory(module, modelProvider);
    }
}
