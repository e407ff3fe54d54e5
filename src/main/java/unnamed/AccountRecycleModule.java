package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the recycling offers screen as its view and AccountRecycleService as its model.
 */
@Module
public class AccountRecycleModule {

    public AccountRecycleContract.View view;

    public AccountRecycleModule(AccountRecycleContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public AccountRecycleContract.Model provideModel(AccountRecycleService model) {
        return model;
    }

    @Provides
    @ActivityScope
    public AccountRecycleContract.View provideView() {
        return this.view;
    }
}
