package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider2 implements Factory<ViewContract.Binding> {
  public final PresenterModule3 module;

  public ModuleProvider2(PresenterModule3 module) {
    this.module = module;
  }

  @Override
  public ViewContract.Binding get() {
    // provideViewBinding must not return null. A null here throws instead of reaching the class
    // being injected.
    return Preconditions.checkNotNull(
            module.provideViewBinding(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewContract.Binding> create(PresenterModule3 module) {
    return new ModuleProvider2(module);
  }

  /** Proxies {@link PresenterModule3#provideViewBinding()}. */
  public static ViewContract.Binding provideFromModule(PresenterModule3 instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideViewBinding();
  }
}
