package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies my merchant services' screen as its view and MerchantRepository as its model.
 */
@Module
public class MerchantListModule {

    public MerchantListContract.View view;

    public MerchantListModule(MerchantListContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public MerchantListContract.Model provideModel(MerchantRepository model) {
        return model;
    }

    @Provides
    @ActivityScope
    public MerchantListContract.View provideView() {
        return this.view;
    }
}
