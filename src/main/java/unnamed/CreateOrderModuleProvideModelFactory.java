/*
 * Turns a concrete CreateOrderModel into the contract type by passing it through
 * CreateOrderModule.provideModel, and refuses a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The create-order screen's model as CreateOrderModule provides it.
 */
public final class CreateOrderModuleProvideModelFactory implements Factory<CreateOrderContract.Model> {
    public final CreateOrderModule module;
    public final Provider<CreateOrderModel> modelProvider;

    public CreateOrderModuleProvideModelFactory(CreateOrderModule module, Provider<CreateOrderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CreateOrderContract.Model get() {
        // The model provider runs first, then the module; a null from the module throws
        // NullPointerException with this message instead of reaching the presenter.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CreateOrderModuleProvideModelFactory create(CreateOrderModule module, Provider<CreateOrderModel> modelProvider) {
        return new CreateOrderModuleProvideModelFactory(module, modelProvider);
    }
}
