package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvideFactory2 implements Factory<RecoveryContract.View> {
  public final RecoveryModule module;

  public ModuleProvideFactory2(RecoveryModule module) {
    this.module = module;
  }

  @Override
  public RecoveryContract.View get() {
    // A null from provideRecoveryView fails here with the given message.
    return Preconditions.checkNotNull(module.provideRecoveryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecoveryContract.View> create(RecoveryModule module) {
    return new ModuleProvideFactory2(module);
  }

  /** Proxies {@link RecoveryModule#provideRecoveryView()}. */
  public static RecoveryContract.View provideValue(RecoveryModule instance) {
    // Calls the module directly, without the null check done in get.
    return instance.provideRecoveryView();
  }
}
