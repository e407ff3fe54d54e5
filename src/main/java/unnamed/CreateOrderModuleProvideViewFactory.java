/*
 * Hands out the view that the given CreateOrderModule stored at construction, and refuses null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The create-order screen as CreateOrderModule provides it.
 */
public final class CreateOrderModuleProvideViewFactory implements Factory<CreateOrderContract.View> {
    public final CreateOrderModule module;

    public CreateOrderModuleProvideViewFactory(CreateOrderModule module) {
        this.module = module;
    }

    @Override
    public CreateOrderContract.View get() {
        // Returns the module's stored field, so every call gives the same view object.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CreateOrderModuleProvideViewFactory create(CreateOrderModule module) {
        return new CreateOrderModuleProvideViewFactory(module);
    }
}
