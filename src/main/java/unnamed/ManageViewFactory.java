/*
 * Exposes ChoiceGameAttributeModule.provideView as a Factory, reading the module only on get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The attribute form's view, from the module.
 */
public final class ManageViewFactory implements Factory<ManageContract.ManageView> {
    public final ChoiceGameAttributeModule module;

    public ManageViewFactory(ChoiceGameAttributeModule module) {
        this.module = module;
    }

    @Override
    public ManageContract.ManageView get() {
        // A null view from the module throws a NullPointerException with this message rather than
        // being injected.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManageContract.ManageView> create(ChoiceGameAttributeModule module) {
        return new ManageViewFactory(module);
    }
}
