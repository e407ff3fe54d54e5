/*
 * Dagger module for the launcher screen, scoped per activity: it returns the view passed to its
 * constructor and exposes the injected ListPresenter under the LauncherContract.Model binding.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ModelModule {
    public LauncherContract.LauncherView modelBuilder;

    public ModelModule(LauncherContract.LauncherView model) {
        this.modelBuilder = model;
    }

    @PerActivity
    @Provides
    public LauncherContract.Model provideResult(ListPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    public LauncherContract.LauncherView provideModel() {
        return modelBuilder;
    }
}
