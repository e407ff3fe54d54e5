/*
 * Factory that supplies an ArticleView from ConfigHolder2.getConfig. get rejects a null result
 * with NullPointerException, whereas provideValue returns whatever getConfig gives, null included.
 * createProvider only wraps the holder.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleValueFactory2 implements Factory<ArticleContract.ArticleView> {
  public final ConfigHolder2 module;

  public ModuleValueFactory2(ConfigHolder2 module) {
    this.module = module;
  }

  @Override
  public ArticleContract.ArticleView get() {
    // Each call runs getConfig again; nothing is cached.
    return Preconditions.checkNotNull(module.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleContract.ArticleView> createProvider(ConfigHolder2 module) {
    return new ModuleValueFactory2(module);
  }

  public static ArticleContract.ArticleView provideValue(ConfigHolder2 instance) {
    return instance.getConfig();
  }
}
