package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the home screen being injected, for the presenter that AppComponentBuilder builds.
 */
@Module
public class ActivityModule2 {
    public final HomeContract.HomeView view;

    public ActivityModule2(HomeContract.HomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public HomeContract.HomeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public HomeContract.HomeModel provideModel(HomeActivityModel model) {
        return model;
    }
}
