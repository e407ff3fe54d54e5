package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen being injected, for the components that build a screen's presenter from it.
 */
@Module
public class ActivityModule {
    public final BaseView view;

    public ActivityModule(BaseView view) {
        this.view = view;
    }

    /**
     * The screen, as the view type that its presenter takes.
     */
    @SuppressWarnings("unchecked")
    public <V> V provideView() {
        return (V) view;
    }

    @Provides
    public ReleaseContract.Model provideReleaseModel(ReleaseModelImpl model) {
        return model;
    }
}
