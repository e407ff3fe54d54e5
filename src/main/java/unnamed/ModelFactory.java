/*
 * Dagger factory that returns the holder's getBody() result as the order contract's view and
 * rejects null on each get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The company members screen as the view, from its module.
 */
public final class ModelFactory implements Factory<OrderContracts.OrderView> {
    public final ResponseHolder module;

    public ModelFactory(ResponseHolder module) {
        this.module = module;
    }

    @Override
    public OrderContracts.OrderView get() {
        // getBody is asked again on every call rather than cached by this factory.
        return Preconditions.checkNotNull(module.getBody(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Declared to return the Factory interface type rather than the concrete class.
     */
    public static Factory<OrderContracts.OrderView> create(ResponseHolder module) {
        return new ModelFactory(module);
    }
}
