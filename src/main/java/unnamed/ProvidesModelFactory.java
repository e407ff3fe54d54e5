/*
 * Dagger factory for OrderListContract.View2 that calls OrderListModule.provideView() on every
 * request. get() rejects a null result through Preconditions.checkNotNull with the non-@Nullable
 * message. The static provideInstance proxy returns whatever the module gives, including null,
 * unchecked.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesModelFactory implements Factory<OrderListContract.View2> {

  public final OrderListModule module;

  public ProvidesModelFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.View2> create(OrderListModule module) {
    return new ProvidesModelFactory(module);
  }

  /** Proxies {@link OrderListModule#provideView()}. */
  public static OrderListContract.View2 provideInstance(OrderListModule module) {
    return module.provideView();
  }
}
