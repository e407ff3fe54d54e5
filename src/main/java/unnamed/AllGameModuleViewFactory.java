/*
 * Returns the screen that AllGameModule was built with, the same object on every get(), because
 * provideView only reads the module's field.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link AllGameModule#provideView()}.
 */
public final class AllGameModuleViewFactory implements Factory<ApiContract.ResultCallback> {
    public final AllGameModule module;

    public AllGameModuleViewFactory(AllGameModule module) {
        this.module = module;
    }

    @Override
    public ApiContract.ResultCallback get() {
        // A module built with a null view makes this throw.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AllGameModuleViewFactory create(AllGameModule module) {
        return new AllGameModuleViewFactory(module);
    }
}
