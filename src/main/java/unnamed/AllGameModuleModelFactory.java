/*
 * Resolves the all-games screen's model on each get() by asking modelProvider for an SmsPresenter
 * and passing it through AllGameModule.provideModel.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link AllGameModule#provideModel(SmsPresenter)}.
 */
public final class AllGameModuleModelFactory implements Factory<ApiContract.ApiService> {
    public final AllGameModule module;

    public final Provider<SmsPresenter> modelProvider;

    public AllGameModuleModelFactory(AllGameModule module, Provider<SmsPresenter> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ApiContract.ApiService get() {
        // If provideModel returns null, this fails with a NullPointerException carrying this
        // message, so null never reaches the presenter.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AllGameModuleModelFactory create(AllGameModule module, Provider<SmsPresenter> modelProvider) {
        return new AllGameModuleModelFactory(module, modelProvider);
    }
}
