/*
 * A Dagger module that binds the visitor's shop screen, given at construction, and the injectable
 * model to their contract types.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the visitor's shop presenter its screen and its model.
 */
@Module
public class VisitorShopDetailModule {
    public final VisitorShopDetailContract.View view;

    public VisitorShopDetailModule(VisitorShopDetailContract.View view) {
        this.view = view;
    }

    /**
     * Every injection gets the same view object the module was made with.
     */
    @Provides
    public VisitorShopDetailContract.View provideView() {
        return view;
    }

    @Provides
    public VisitorShopDetailContract.Model provideModel(VisitorShopDetailModel model) {
        return model;
    }
}
