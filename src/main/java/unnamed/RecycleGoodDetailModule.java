package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the recycled account's detail screen as its view and ApiPresenter2 as its model.
 */
@Module
public class RecycleGoodDetailModule {

    public SellDataService.SellDataCallback view;

    public RecycleGoodDetailModule(SellDataService.SellDataCallback view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public SellDataService.SellDataApi provideModel(ApiPresenter2 model) {
        return model;
    }

    @Provides
    @ActivityScope
    public SellDataService.SellDataCallback provideView() {
        return this.view;
    }
}
