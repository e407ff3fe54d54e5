/*
 * Activity-scoped Dagger module that supplies the SellView given to its constructor and binds
 * SellerPresenter as the CollectionContract.Model.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {

    public CollectionContract.SellView view;

    public PresenterModule(CollectionContract.SellView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public CollectionContract.Model provideModel(SellerPresenter mainModel) {
        return mainModel;
    }

    @Provides
    @ActivityScope
    public CollectionContract.SellView getView() {
        return this.view;
    }

}
