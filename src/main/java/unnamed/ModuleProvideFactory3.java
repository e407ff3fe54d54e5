package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvideFactory3 implements qj1<OrderContracts.OrderApi> {
    public final ResponseHolder module;

    public final Provider<Repository> provider;

    public ModuleProvideFactory3(ResponseHolder module, Provider<Repository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderContracts.OrderApi get() {
        // get() fetches a new Repository on every call and refuses a null result with this
        // message.
        return Preconditions.checkNotNull(module.toResult(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static qj1<OrderContracts.OrderApi> create(ResponseHolder module, Provider<Repository> provider) {
        return new ModuleProvideFactory3(module, provider);
    }

    /**
     * Unlike get(), this returns the module's result with no null check.
     */
    public static OrderContracts.OrderApi provideValue(ResponseHolder module, Repository provider) {
        return module.toResult(provider);
    }
}
