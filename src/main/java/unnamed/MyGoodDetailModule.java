package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the listing detail's presenter its view (the screen) and its model (MyGoodDetailModel).
 */
@Module
public class MyGoodDetailModule {
    public MyGoodDetailContract.View view;

    public MyGoodDetailModule(MyGoodDetailContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public MyGoodDetailContract.View provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    public MyGoodDetailContract.Model provideModel(MyGoodDetailModel model) {
        return model;
    }
}
