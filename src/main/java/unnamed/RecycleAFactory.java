/*
 * Gets an AccountRecycleService from modelProvider on every get() and passes it through
 * AccountRecycleModule.provideModel, caching nothing.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The recycling offers screen's model as AccountRecycleModule provides it.
 */
public final class RecycleAFactory implements Factory<AccountRecycleContract.Model> {
    public final AccountRecycleModule module;
    public final Provider<AccountRecycleService> modelProvider;

    public RecycleAFactory(AccountRecycleModule module, Provider<AccountRecycleService> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountRecycleContract.Model get() {
        // A null from provideModel throws NullPointerException with this message instead of
        // reaching the injected class.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecycleAFactory create(AccountRecycleModule module, Provider<AccountRecycleService> modelProvider) {
        // Only stores its arguments.
        return new RecycleAFactory(module, modelProvider);
    }
}
