/*
 * Supplies a SellContract3.PersonalModel for dependency injection by taking an OrderPersonalModel
 * from the provider and passing it through OrderActivityModule.provideModel on each get. create
 * builds the factory; proxyProvideModel calls the module directly with a given repository.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingFactory implements Factory<SellContract3.PersonalModel> {
    public final OrderActivityModule module;
    public final Provider<OrderPersonalModel> provider;

    public BindingFactory(OrderActivityModule module, Provider<OrderPersonalModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SellContract3.PersonalModel get() {
        // A null from the module fails here with this message instead of reaching the injection
        // sites.
        return Preconditions.checkNotNull(
            module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SellContract3.PersonalModel> create(
      OrderActivityModule module, Provider<OrderPersonalModel> provider) {
        return new BindingFactory(module, provider);
    }

    /** Proxies {@link OrderActivityModule#provideModel(OrderPersonalModel)}. */
    public static SellContract3.PersonalModel proxyProvideModel(OrderActivityModule instance, OrderPersonalModel repository) {
        return instance.provideModel(repository);
    }
}
