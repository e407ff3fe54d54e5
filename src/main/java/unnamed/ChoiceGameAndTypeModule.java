package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the picker's presenter its view (the screen) and its model (CodePresenter).
 */
@Module
public class ChoiceGameAndTypeModule {
    public ChoiceGameAndTypeContract.PageView view;

    public ChoiceGameAndTypeModule(ChoiceGameAndTypeContract.PageView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public ChoiceGameAndTypeContract.PageView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    public ChoiceGameAndTypeContract.Model provideModel(CodePresenter model) {
        return model;
    }
}
