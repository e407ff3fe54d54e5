package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the home tab being injected, for the presenter that DaggerHomeComponent builds.
 */
@Module
public class HomeModule {
    public final HomeContract.View2 view;

    public HomeModule(HomeContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public HomeContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
