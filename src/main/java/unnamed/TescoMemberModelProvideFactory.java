/*
 * Exposes TescoMemberModel as TescoMemberContract.Model: get() takes a model from modelProvider
 * and passes it through the module's provideModel, which returns it unchanged.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The member record screen's model, from the module.
 */
public final class TescoMemberModelProvideFactory implements Factory<TescoMemberContract.Model> {
    public final TescoMemberModule module;
    public final Provider<TescoMemberModel> modelProvider;

    public TescoMemberModelProvideFactory(TescoMemberModule module, Provider<TescoMemberModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TescoMemberContract.Model get() {
        // A null from provideModel throws NullPointerException with this message, so the presenter
        // never receives a null model.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TescoMemberContract.Model> create(TescoMemberModule module, Provider<TescoMemberModel> modelProvider) {
        return new TescoMemberModelProvideFactory(module, modelProvider);
    }
}
