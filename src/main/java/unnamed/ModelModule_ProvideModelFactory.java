/*
 * Factory that produces a LauncherContract.LauncherView by calling ModelModule.provideModel on
 * every get, with no caching.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_ProvideModelFactory implements Factory<LauncherContract.LauncherView> {
  public final ModelModule module;

  public ModelModule_ProvideModelFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public LauncherContract.LauncherView get() {
    // A null result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LauncherContract.LauncherView> create(ModelModule module) {
    return new ModelModule_ProvideModelFactory(module);
  }

  // Calls provideModel directly, without the null check that get applies.
  public static LauncherContract.LauncherView provideResult(ModelModule instance) {
    return instance.provideModel();
  }
}
