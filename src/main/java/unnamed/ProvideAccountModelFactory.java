/*
 * On each get(), takes the AccountModel from its provider, passes it through
 * AddTescoMemberModule.provideModel and returns the result as the contract model. A null result
 * throws NullPointerException with the @Provides message. create builds the factory over a module
 * and a provider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The member identity and bank screen's model, from the module.
 */
public final class ProvideAccountModelFactory implements Factory<AccountContract2.Model> {
    public final AddTescoMemberModule module;
    public final Provider<AccountModel> repositoryProvider;

    public ProvideAccountModelFactory(AddTescoMemberModule module, Provider<AccountModel> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AccountContract2.Model get() {
        return Preconditions.checkNotNull(module.provideModel(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountContract2.Model> create(AddTescoMemberModule module, Provider<AccountModel> repositoryProvider) {
        return new ProvideAccountModelFactory(module, repositoryProvider);
    }
}
