/*
 * Keeps the product list screen given at construction and returns it from provideView, while
 * provideModel binds the injected ProductListModel to the contract, both scoped to the activity.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ProductListFragment2 as its presenter's view, and ProductListModel as the model.
 */
@Module
public class ProductListModule {
    public final ProductListContract.ProductListView view;

    public ProductListModule(ProductListContract.ProductListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ProductListContract.ProductListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ProductListContract.Model provideModel(ProductListModel model) {
        return model;
    }
}
