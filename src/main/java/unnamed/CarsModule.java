package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides CarsActivity as its presenter's view, and CarsModel as the model.
 */
@Module
public class CarsModule {
    public final CarsContract.View view;

    public CarsModule(CarsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CarsContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CarsContract.Model provideModel(CarsModel model) {
        return model;
    }
}
