package unnamed;

public final class ModuleProvideFactory4 implements Factory<ItemContract.View> {
    public final AppModule module;

    public ModuleProvideFactory4(AppModule module) {
        this.module = module;
    }

    /**
     * A null from provideItem fails here with NullPointerException and the given message.
     */
    @Override
    public ItemContract.View get() {
        return Preconditions2.checkNotNull(module.provideItem(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ItemContract.View> create(AppModule module) {
        return new ModuleProvideFactory4(module);
    }

    /**
     * Calls the module directly, without the null check done in get.
     */
    public static ItemContract.View provideItem(AppModule instance) {
        return instance.provideItem();
    }
}
