/*
 * Activity-scoped Dagger component that injects LauncherActivity using AppComponent2 dependencies
 * and ModelModule.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.LauncherActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent2.class, modules = ModelModule.class)
public interface LauncherComponent {
    void inject(LauncherActivity activity);
}
