/*
 * Dagger factory that supplies a RecoveryContract.ContractView by asking its stored RecoveryModule
 * on each get call.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvideFactory2 implements Factory<RecoveryContract.ContractView> {
  public final RecoveryModule module;

  public ModuleProvideFactory2(RecoveryModule module) {
    this.module = module;
  }

  @Override
  public RecoveryContract.ContractView get() {
    // A null from provideView fails here with the given message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the module in a new factory; nothing is cached.
   */
  public static Factory<RecoveryContract.ContractView> create(RecoveryModule module) {
    return new ModuleProvideFactory2(module);
  }

  /** Proxies {@link RecoveryModule#provideView()}. */
  public static RecoveryContract.ContractView provideValue(RecoveryModule instance) {
    // Unlike get, this static path returns whatever provideView gives, null included.
    return instance.provideView();
  }
}
