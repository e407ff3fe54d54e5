package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides CreateBillActivity as its presenter's view, and SellPresenter (its requests) as the model.
 */
@Module
public class CreateBillModule {
    public final CreateBillContract.View view;

    public CreateBillModule(CreateBillContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CreateBillContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CreateBillContract.Model provideModel(SellPresenter model) {
        return model;
    }
}
