/*
 * Dagger factory for ContractHolder.View that calls ContractModule.provideView() on every request.
 * get() rejects a null result through Preconditions.checkNotNull with the non-@Nullable message.
 * The static provideInstance proxy returns whatever the module gives, including null.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesBindingFactory implements Factory<ContractHolder.View> {

  public final ContractModule module;

  public ProvidesBindingFactory(ContractModule module) {
    this.module = module;
  }

  @Override
  public ContractHolder.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractHolder.View> create(ContractModule module) {
    return new ProvidesBindingFactory(module);
  }

  /** Proxies {@link ContractModule#provideView()}. */
  public static ContractHolder.View provideInstance(ContractModule module) {
    return module.provideView();
  }
}
