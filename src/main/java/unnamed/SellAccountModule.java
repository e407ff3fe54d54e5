package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ProductListFragment as its presenter's view, and StandardProductModel as the model.
 */
@Module
public class SellAccountModule {
    public final SellContracts.OrderView view;

    public SellAccountModule(SellContracts.OrderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SellContracts.OrderView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public SellContracts.OrderPresenter provideModel(StandardProductModel model) {
        return model;
    }
}
