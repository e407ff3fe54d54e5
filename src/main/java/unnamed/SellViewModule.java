package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the notice list's presenter its screen and its model.
 */
@Module
public class SellViewModule {
    public final SellContract2.SellListView view;

    public SellViewModule(SellContract2.SellListView view) {
        this.view = view;
    }

    @Provides
    public SellContract2.SellListView provideView() {
        return view;
    }

    @Provides
    public SellContract2.SellListPresenter provideModel(NoticeListModel model) {
        return model;
    }
}
