/*
 * Supplies the ViewHolder2 from a ViewContractProvider module: get() rejects a null view, while
 * provideInstance() returns whatever getView() gives.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory implements Factory<ViewContract2.ViewHolder2> {
  public final ViewContractProvider module;

  public ProvidesFactory(ViewContractProvider module) {
    this.module = module;
  }

  @Override
  public ViewContract2.ViewHolder2 get() {
    // A null from getView() ends in a NullPointerException with this message instead of a null
    // being injected.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewContract2.ViewHolder2> create(ViewContractProvider module) {
    return new ProvidesFactory(module);
  }

  public static ViewContract2.ViewHolder2 provideInstance(ViewContractProvider module) {
    return module.getView();
  }
}
