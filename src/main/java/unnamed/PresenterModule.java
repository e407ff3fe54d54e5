package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the given view and binds the model to SellerPresenter, in activity scope.
 */
@Module
public class PresenterModule {

    public CollectionContract.View view;

    public PresenterModule(CollectionContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public CollectionContract.Model provideModel(SellerPresenter mainModel) {
        return mainModel;
    }

    @Provides
    @ActivityScope
    public CollectionContract.View getView() {
        return this.view;
    }

}
