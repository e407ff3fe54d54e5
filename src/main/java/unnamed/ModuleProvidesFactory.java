package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesFactory implements Factory<PageContract.View> {
    public final PageModule module;

    public ModuleProvidesFactory(PageModule pageModule) {
        this.module = pageModule;
    }

    @Override
    public PageContract.View get() {
        // A null view from the module fails here with this message instead of being injected.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PageContract.View> create(PageModule pageModule) {
        return new ModuleProvidesFactory(pageModule);
    }

    public static PageContract.View provideNonNull(PageModule pageModule) {
        // Unlike get(), this path does no null check on the module's result.
        return pageModule.provideView();
    }
}
