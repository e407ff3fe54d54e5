/*
 * get() asks AddTescoMemberModule.provideView for the screen on every call. It throws
 * NullPointerException with the @Provides message when the module returns null. create wraps a
 * module in a new factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The member identity and bank screen as the view, from the module.
 */
public final class ProvideAccountViewFactory implements Factory<AccountContract2.View2> {
    public final AddTescoMemberModule module;

    public ProvideAccountViewFactory(AddTescoMemberModule module) {
        this.module = module;
    }

    @Override
    public AccountContract2.View2 get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountContract2.View2> create(AddTescoMemberModule module) {
        return new ProvideAccountViewFactory(module);
    }
}
