package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the attribute form's presenter its view (the screen) and its model (ManageRepository).
 */
@Module
public class ChoiceGameAttributeModule {
    public ManageContract.ManageView view;

    public ChoiceGameAttributeModule(ManageContract.ManageView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public ManageContract.ManageView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    public ManageContract.ManageModel provideModel(ManageRepository model) {
        return model;
    }
}
