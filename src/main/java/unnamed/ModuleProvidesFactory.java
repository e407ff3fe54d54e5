/*
 * Dagger factory that returns the view supplied by a CreateOrderModule's provideView. get() turns
 * a null result into a NullPointerException, while provideNonNull returns the module's result
 * directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesFactory implements Factory<CreateOrderContract.View> {
    public final CreateOrderModule module;

    public ModuleProvidesFactory(CreateOrderModule pageModule) {
        this.module = pageModule;
    }

    @Override
    public CreateOrderContract.View get() {
        // The module is called again on each get, and nothing is cached here.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateOrderContract.View> create(CreateOrderModule pageModule) {
        return new ModuleProvidesFactory(pageModule);
    }

    public static CreateOrderContract.View provideNonNull(CreateOrderModule pageModule) {
        return pageModule.provideView();
    }
}
