package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ModifyBillActivity as its presenter's view, and ModifyBillModel as the model.
 */
@Module
public class ModifyBillModule {
    public final ModifyBillContract.View view;

    public ModifyBillModule(ModifyBillContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ModifyBillContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ModifyBillContract.Model provideModel(ModifyBillModel model) {
        return model;
    }
}
