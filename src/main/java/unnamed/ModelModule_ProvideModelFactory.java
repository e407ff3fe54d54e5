package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModelModule_ProvideModelFactory implements Factory<ModelContract.Model> {
  public final ModelModule module;

  public ModelModule_ProvideModelFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public ModelContract.Model get() {
    // A null from provideModel() is rejected here with NullPointerException. provideResult below
    // passes it through unchecked.
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModelContract.Model> create(ModelModule module) {
    return new ModelModule_ProvideModelFactory(module);
  }

  public static ModelContract.Model provideResult(ModelModule instance) {
    return instance.provideModel();
  }
}
