/*
 * Supplies the member record screen as TescoMemberContract.View by returning the view held in the
 * module; create() only calls the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The member record screen as the view, from the module.
 */
public final class TescoMemberViewFactory implements Factory<TescoMemberContract.View> {
    public final TescoMemberModule module;

    public TescoMemberViewFactory(TescoMemberModule module) {
        this.module = module;
    }

    @Override
    public TescoMemberContract.View get() {
        // Every call returns the same module view, and a null view throws NullPointerException
        // here.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TescoMemberContract.View> create(TescoMemberModule module) {
        return new TescoMemberViewFactory(module);
    }
}
