package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the publish form's presenter its view (the screen) and its model (PublishContentModel).
 */
@Module
public class PublishContentModule {
    public SellApi.SellApiView view;

    public PublishContentModule(SellApi.SellApiView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public SellApi.SellApiView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    public SellApi.SellApiService provideModel(PublishContentModel model) {
        return model;
    }
}
