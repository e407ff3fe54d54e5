package unnamed;

public final class ModuleProvidesFactory implements Factory<PageContract.View> {
    public final PageModule module;

    public ModuleProvidesFactory(PageModule pageModule) {
        this.module = pageModule;
    }

    @Override
    public PageContract.View get() {
        // A null view from the module fails here with this message instead of being injected.
        return Preconditions2.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PageContract.View> create(PageModule pageModule) {
        return new ModuleProvidesFactory(pageModule);
    }

    public static PageContract.View provideNonNull(PageModule pageModule) {
        // Unlike get(), this path does no null check on the module's result.
        return pageModule.provideView();
    }
}
