package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides MyBillsActivity as its presenter's view, and MyBillsModel as the model.
 */
@Module
public class MyBillsModule {
    public final MyBillsContract.MyBillsView view;

    public MyBillsModule(MyBillsContract.MyBillsView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MyBillsContract.MyBillsView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public MyBillsContract.Model provideModel(MyBillsModel model) {
        return model;
    }
}
