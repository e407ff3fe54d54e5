/*
 * A Dagger module that supplies an ArticleView fixed at construction, and binds any
 * WebModelContract as the WebContractView. Both bindings are activity-scoped.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigHolder2 {
    public ArticleContract.ArticleView config;

    public ConfigHolder2(ArticleContract.ArticleView article){
        config = article;
    }

    @ActivityScope
    @Provides
    public ArticleContract.WebContractView resolve(WebModelContract model){
        return model;
    }

    @ActivityScope
    @Provides
    public ArticleContract.ArticleView getConfig() {
        return config;
    }
}
