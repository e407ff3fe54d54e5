package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides BillsListActivity as its presenter's view, and BillsListModel as the model.
 */
@Module
public class BillsListModule {
    public final BillsListContract.BillsListView view;

    public BillsListModule(BillsListContract.BillsListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public BillsListContract.BillsListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public BillsListContract.Model provideModel(BillsListModel model) {
        return model;
    }
}
