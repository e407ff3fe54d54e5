package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides CreateMyBillActivity as its presenter's view, and CreateMyBillModel as the model.
 */
@Module
public class CreateMyBillModule {
    public final CreateMyBillContract.View view;

    public CreateMyBillModule(CreateMyBillContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CreateMyBillContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CreateMyBillContract.Model provideModel(CreateMyBillModel model) {
        return model;
    }
}
