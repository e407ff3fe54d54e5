/*
 * Hands the presenter the view given at construction and binds the Model interface to
 * GoodsRepository. Anything that asks for GoodsDetailsContract.Model therefore gets the repository
 * that Dagger builds.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the listing detail's presenter its screen and its model.
 */
@Module
public class GoodsDetailsModule {
    public final GoodsDetailsContract.DetailsView view;

    public GoodsDetailsModule(GoodsDetailsContract.DetailsView view) {
        this.view = view;
    }

    @Provides
    public GoodsDetailsContract.DetailsView provideView() {
        return view;
    }

    @Provides
    public GoodsDetailsContract.Model provideModel(GoodsRepository model) {
        return model;
    }
}
