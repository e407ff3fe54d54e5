/*
 * Keeps the product centre screen given at construction and hands it out from provideView, while
 * provideModel binds the injected ProductCenterModel to the contract's Model type, both scoped to
 * the activity.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ProductCenterFragment as its presenter's view, and ProductCenterModel as the model.
 */
@Module
public class ProductCenterModule {
    public final ProductCenterContract.ProductCenterView view;

    public ProductCenterModule(ProductCenterContract.ProductCenterView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ProductCenterContract.ProductCenterView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ProductCenterContract.Model provideModel(ProductCenterModel model) {
        return model;
    }
}
