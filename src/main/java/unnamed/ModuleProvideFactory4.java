package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
        return Preconditions.checkNotNull(module.provideItem(), "Cannot return null from a non-@Nullable @Provides method");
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
