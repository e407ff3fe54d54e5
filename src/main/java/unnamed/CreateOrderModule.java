/*
 * Dagger module that hands the create-order screen given at construction to the graph as its view,
 * and CreateOrderModel as its model, both kept per activity.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateOrderModule {
    public CreateOrderContract.View view;

    public CreateOrderModule(CreateOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CreateOrderContract.View provideView() {
        return this.view;
    }

    /**
     * The graph builds CreateOrderModel itself and passes it in to serve as the contract's model.
     */
    @ActivityScope
    @Provides
    public CreateOrderContract.Model provideModel(CreateOrderModel model) {
        return model;
    }


}
