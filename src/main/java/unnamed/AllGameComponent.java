package unnamed;

import com.account.sell.mvp.ui.activity.AllGameActivity;

import dagger.Component;

/**
 * Component of the all-games screen; AppComponent2 supplies the app-wide objects.
 */
@ActivityScope
@Component(modules = AllGameModule.class, dependencies = AppComponent2.class)
public interface AllGameComponent {
    void inject(AllGameActivity activity);
}
