package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the "more" filter sheet's presenter its view (the screen) and its model (AddSelectModel).
 */
@Module
public class AddSelectModule {
    public SellHomeContract.SellHomeView view;

    public AddSelectModule(SellHomeContract.SellHomeView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public SellHomeContract.SellHomeView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    public SellHomeContract.SellHomeModel provideModel(AddSelectModel model) {
        return model;
    }
}
