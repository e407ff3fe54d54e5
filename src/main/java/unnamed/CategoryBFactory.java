/*
 * A Dagger Factory that returns the view held by ChoiceGameAndTypeModule, and fails with
 * NullPointerException if the module holds null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The picker's view, from the module.
 */
public final class CategoryBFactory implements Factory<ChoiceGameAndTypeContract.PageView> {
    public final ChoiceGameAndTypeModule module;

    public CategoryBFactory(ChoiceGameAndTypeModule module) {
        this.module = module;
    }

    @Override
    public ChoiceGameAndTypeContract.PageView get() {
        // The module stores the view it was given in its constructor, so each get returns that
        // same object.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChoiceGameAndTypeContract.PageView> create(ChoiceGameAndTypeModule module) {
        return new CategoryBFactory(module);
    }
}
