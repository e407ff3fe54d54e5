package unnamed;

import com.account.sell.mvp.ui.activity.LauncherActivity;

/**
 * Activity-scoped component whose only injection target is LauncherActivity.
 */
@ActivityScope
@gn0(dependencies = AppComponent2.class, modules = ModelModule.class)
public interface LauncherComponent {
    void inject(LauncherActivity activity);
}
