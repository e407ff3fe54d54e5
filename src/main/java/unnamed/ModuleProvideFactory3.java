/*
 * Dagger factory that yields an OrderContracts.OrderApi by passing a MemberRepository to
 * ResponseHolder.toResult.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvideFactory3 implements Factory<OrderContracts.OrderApi> {
    public final ResponseHolder module;

    public final Provider<MemberRepository> provider;

    public ModuleProvideFactory3(ResponseHolder module, Provider<MemberRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderContracts.OrderApi get() {
        // get() fetches a new MemberRepository on every call and refuses a null result with this
        // message.
        return Preconditions.checkNotNull(module.toResult(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContracts.OrderApi> create(ResponseHolder module, Provider<MemberRepository> provider) {
        // Each call wraps the given module and provider in a new factory; nothing is resolved
        // until get().
        return new ModuleProvideFactory3(module, provider);
    }

    public static OrderContracts.OrderApi provideValue(ResponseHolder module, MemberRepository provider) {
        // Unlike get(), this static path takes the repository directly and returns toResult's
        // value with no null check.
        return module.toResult(provider);
    }
}
