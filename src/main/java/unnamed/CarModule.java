package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides AddorEditCarActivity as its presenter's view, and OrderPresenter2 (its requests) as the model.
 */
@Module
public class CarModule {
    public final CarApi.CarApiView view;

    public CarModule(CarApi.CarApiView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CarApi.CarApiView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CarApi.Model provideModel(OrderPresenter2 model) {
        return model;
    }
}
