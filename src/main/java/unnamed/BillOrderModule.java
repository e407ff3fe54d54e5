package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides MyBillOrderActivity or one of its OrderListFragment2 tabs as the presenter's view, and BillOrderModel as the model.
 */
@Module
public class BillOrderModule {
    public final SellContract2.View2 view;

    public BillOrderModule(SellContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SellContract2.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public SellContract2.Model2 provideModel(BillOrderModel model) {
        return model;
    }
}
