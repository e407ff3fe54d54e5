package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the order model from the module and calls the repository provider on each get.
 */
public final class BindingFactory implements Factory<OrderContract.Model> {
    public final OrderModule module;
    public final Provider<OrderRepository> provider;

    public BindingFactory(OrderModule module, Provider<OrderRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderContract.Model get() {
        // Rejects a null from provideModel, as the message states.
        return Preconditions3.checkNotNull(
            module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContract.Model> create(
      OrderModule module, Provider<OrderRepository> provider) {
        return new BindingFactory(module, provider);
    }

    /** Proxies {@link OrderModule#provideModel(OrderRepository)}. */
    public static OrderContract.Model proxyProvideModel(OrderModule instance, OrderRepository repository) {
        return instance.provideModel(repository);
    }
}
