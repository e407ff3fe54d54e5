package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the listing editor's presenter its view (the screen) and its model (UpdatePublishModel).
 */
@Module
public class UpdatePublishModule {
    public UpdatePublishContract.View view;

    public UpdatePublishModule(UpdatePublishContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public UpdatePublishContract.View provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    public UpdatePublishContract.Model provideModel(UpdatePublishModel model) {
        return model;
    }
}
