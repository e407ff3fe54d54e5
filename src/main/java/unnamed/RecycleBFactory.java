/*
 * Hands out whatever AccountRecycleModule.provideView returns, on every get(), with no caching.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The recycling offers screen as AccountRecycleModule provides it.
 */
public final class RecycleBFactory implements Factory<AccountRecycleContract.View> {
    public final AccountRecycleModule module;

    public RecycleBFactory(AccountRecycleModule module) {
        this.module = module;
    }

    @Override
    public AccountRecycleContract.View get() {
        // A null view throws NullPointerException with this message rather than being injected.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecycleBFactory create(AccountRecycleModule module) {
        return new RecycleBFactory(module);
    }
}
