/*
 * Dagger factory that provides CreateMyBillContract.View from CreateMyBillModule.provideView.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvideFactory4 implements Factory<CreateMyBillContract.View> {
    public final CreateMyBillModule module;

    public ModuleProvideFactory4(CreateMyBillModule module) {
        this.module = module;
    }

    @Override
    public CreateMyBillContract.View get() {
        // A null view makes get throw NullPointerException with this message. provideItem below
        // calls the same method without the check.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateMyBillContract.View> create(CreateMyBillModule module) {
        return new ModuleProvideFactory4(module);
    }

    public static CreateMyBillContract.View provideItem(CreateMyBillModule instance) {
        return instance.provideView();
    }
}
